// Stand-in for com.devs:vectorchildfinder (served by no registry): only the members HistoryActivity
// calls. It reads the vector drawable's XML into a drawable of its own whose named paths can be recoloured.
package com.devs.vectorchildfinder;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class VectorChildFinder {

    // sorted by id, as obtainStyledAttributes needs them
    private static final int[] VECTOR_ATTRS = {android.R.attr.height, android.R.attr.width,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    private static final int[] PATH_ATTRS = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData};

    private final List<VFullPath> paths = new ArrayList<>();
    private int width, height;
    private float viewportWidth, viewportHeight;

    public VectorChildFinder(Context context, int vectorResId, ImageView imageView) {
        try (XmlResourceParser parser = context.getResources().getXml(vectorResId)) {
            for (int type; (type = parser.next()) != XmlPullParser.END_DOCUMENT; ) {
                if (type != XmlPullParser.START_TAG) continue;
                if (parser.getName().equals("vector")) {
                    TypedArray a = context.obtainStyledAttributes(parser, VECTOR_ATTRS);
                    height = a.getDimensionPixelSize(0, 0);
                    width = a.getDimensionPixelSize(1, 0);
                    viewportWidth = a.getFloat(2, width);
                    viewportHeight = a.getFloat(3, height);
                    a.recycle();
                } else if (parser.getName().equals("path")) {
                    TypedArray a = context.obtainStyledAttributes(parser, PATH_ATTRS);
                    paths.add(new VFullPath(a.getString(0), a.getColor(1, 0),
                            PathParser.createPathFromPathData(a.getString(2))));
                    a.recycle();
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read vector " + vectorResId, e);
        }
        imageView.setImageDrawable(new PathsDrawable());
    }

    public VFullPath findPathByName(String name) {
        for (VFullPath path : paths) {
            if (name.equals(path.name)) return path;
        }
        return null;
    }

    public static class VFullPath {
        private final String name;
        private final Path path;
        private int fillColor;

        VFullPath(String name, int fillColor, Path path) {
            this.name = name;
            this.fillColor = fillColor;
            this.path = path;
        }

        public int getFillColor() {
            return fillColor;
        }

        public void setFillColor(int fillColor) {
            this.fillColor = fillColor;
        }
    }

    private class PathsDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            int save = canvas.save();
            canvas.translate(getBounds().left, getBounds().top);
            canvas.scale(getBounds().width() / viewportWidth, getBounds().height() / viewportHeight);
            for (VFullPath path : paths) {
                paint.setColor(path.fillColor);
                canvas.drawPath(path.path, paint);
            }
            canvas.restoreToCount(save);
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
