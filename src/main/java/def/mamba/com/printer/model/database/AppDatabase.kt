/*
 * Declares the Room database that stores Items rows, using Converters for field types Room cannot
 * store directly.
 */
package def.mamba.com.printer.model.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import def.mamba.com.printer.model.converters.Converters
import def.mamba.com.printer.model.dao.ItemsDao
import def.mamba.com.printer.model.objects.Items

/**
 * Version 5 is the schema Room expects; opening an older file needs migrations reaching this
 * number.
 */
@Database(entities = [Items::class], version = 5, exportSchema = false)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun itemsDao(): ItemsDao
}
