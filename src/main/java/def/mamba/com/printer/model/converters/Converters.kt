/*
 * Converts the printer models to and from text so Room can store each in one column: the Detail
 * list, Address, Customer and Order go through Gson JSON, and Date goes through the fixed "yyMMdd
 * HH:mm" pattern. Each converter is a static companion method, so Room can call it without an
 * instance.
 */
package def.mamba.com.printer.model.converters

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import def.mamba.com.printer.model.objects.Address
import def.mamba.com.printer.model.objects.Customer
import def.mamba.com.printer.model.objects.Detail
import def.mamba.com.printer.model.objects.Order

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Converters {
    companion object {
        // a new formatter each call: SimpleDateFormat is not safe across Room's threads
        private val standardDateFormat get() = SimpleDateFormat("yyMMdd HH:mm", Locale.US)

        @JvmStatic
        @TypeConverter
        fun fromStringToDetails(value: String): List<Detail> {
            // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
            // rebuild Detail objects rather than plain maps.
            val listType = object : TypeToken<List<Detail>>() {}.type
            return Gson().fromJson(value, listType)
        }

        @JvmStatic
        @TypeConverter
        fun fromDetailsToString(list: List<Detail>): String {
            return Gson().toJson(list)
        }

        @JvmStatic
        @TypeConverter
        fun fromStringToAddress(value: String): Address {
            val address = object : TypeToken<Address>() {}.type
            return Gson().fromJson(value, address)
        }

        @JvmStatic
        @TypeConverter
        fun fromAddressToString(value: Address): String {
            return Gson().toJson(value)
        }

        @JvmStatic
        @TypeConverter
        fun fromStringToCustomer(value: String): Customer {
            val customer = object : TypeToken<Customer>() {}.type
            return Gson().fromJson(value, customer)
        }

        @JvmStatic
        @TypeConverter
        fun fromCustomerToString(value: Customer): String {
            return Gson().toJson(value)
        }

        @JvmStatic
        @TypeConverter
        fun fromStringToOrder(value: String): Order {
            val order = object : TypeToken<Order>() {}.type
            return Gson().fromJson(value, order)
        }

        @JvmStatic
        @TypeConverter
        fun fromOrderToString(value: Order): String {
            return Gson().toJson(value)
        }

        @JvmStatic
        @TypeConverter
        fun fromStringToDate(value: String?): Date {
            return try {
                // Text is read as yyMMdd HH:mm, so "240307 14:05" gives year 24, month 03, day 07
                // at 14:05.
                standardDateFormat.parse(value)
            } catch (e: Exception) {
                // A null or malformed value ends up here, so callers get a fixed fallback date
                // instead of null.
                standardDateFormat.parse("000000 00:00")
            }
        }

        @JvmStatic
        @TypeConverter
        fun fromDateToString(value: Date?): String {
            return try {
                // A null Date makes format throw, which yields an empty string.
                standardDateFormat.format(value)
            } catch (e: Exception) {
                ""
            }
        }
    }
}
