package def.mamba.com.printer.utils.printer;

import static def.mamba.com.printer.utils.printer.StringAlignUtils.Alignment.CENTER;
import static def.mamba.com.printer.utils.printer.StringAlignUtils.Alignment.LEFT;
import static def.mamba.com.printer.utils.printer.StringAlignUtils.Alignment.RIGHT;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The network docket's alignment: each line padded to its side of the width, longer text wrapped word by word. */
public class StringAlignUtilsTest {
    @Test
    public void alignsEachLineAndWrapsLongerText() {
        String text = "Pizza with extra cheese";
        assertEquals("Pizza with\nextra\ncheese\n", new StringAlignUtils(10, LEFT).format(text));
        assertEquals("Pizza with\n  extra\n  cheese\n", new StringAlignUtils(10, CENTER).format(text));
        assertEquals("Pizza with\n     extra\n    cheese\n", new StringAlignUtils(10, RIGHT).format(text));
        assertEquals("ABCDEFGHIJ\nKLMN\n", new StringAlignUtils(10, LEFT).format("ABCDEFGHIJKLMN"));
        assertEquals("   Open\n  7 days\n", new StringAlignUtils(10, CENTER).format("Open\n7 days"));
    }
}
