/*
 * Formats an order (`item`) into a printed ticket and sends it either to a built-in printer
 * through AidlUtil or to a network printer through a socket PrintWriter. printTicket starts a
 * background thread that locks the instance and stores the order. It reads the printer choice into
 * `useLocal`, loads the store texts and, for the network case, opens the socket. It then calls the
 * section printers in a fixed order: store data, order type, order data, client, items, payment,
 * footer. Each section branches on `useLocal`, and they share mutable fields, including
 * `maxChars30F`, which the divider helpers overwrite before the item lines use it.
 */
package def.mamba.com.printer.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.widget.Toast
import def.mamba.com.printer.R
import def.mamba.com.printer.model.objects.Items
import def.mamba.com.printer.utils.printer.AidlUtil
import def.mamba.com.printer.utils.printer.StringAlignUtils
import java.io.PrintWriter
import java.net.Socket
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class OrderPrinter @Inject constructor(
        val preferences: AppPreferences,
        val context: Context
) {
    /**
     * Chooses whether loadStoreData reads the main-store or the virtual-store preference keys; it
     * is read on every printTicket, so set it before calling.
     */
    var mainStorePrev = true
    /**
     * Column widths used to pad text with spaces or dots so the line length lands on a multiple of
     * the width.
     */
    private val maxChars22F = 33
    private val maxChars24F = 32
    /**
     * Network item-line width; starts at 0 and is reassigned by printOrderType, printSign and
     * printLine, so by the time the network item lines are aligned it is 40.
     */
    private var maxChars30F = 0

    var item: Items? = null
    private var storeName = ""
    private var storeHeader = ""
    private var storeABN = ""
    private var storeFooter = ""

    /**
     * Opened in printTicket only for the network printer and flushed and closed in its finally
     * block.
     */
    var oStream: PrintWriter? = null
    var socket: Socket? = null

    /**
     * Centers text in 40 columns for the network printer's headers, names and totals.
     */
    val util = StringAlignUtils(40, StringAlignUtils.Alignment.CENTER)

    /**
     * Set from the "app_select_printer" preference at the start of each printTicket; true sends
     * every section to AidlUtil, false to `oStream`.
     */
    var useLocal = false

    /**
     * The built-in branch prefers the order's own store name over the configured one and also
     * prints the ABN; the network branch prints only the configured name and header.
     */
    private fun printStoreData() {
        if (useLocal) {
            printSpace()
            AidlUtil.getInstance().printText(item?.storeName ?: storeName, 40F, true, false, 1, 0)
            AidlUtil.getInstance().printText(storeHeader, 16f, true, false, 1, 0)
            AidlUtil.getInstance().printText("ABN - $storeABN", 16F, true, false, 1, 0)
            printSpace()
        } else {
            printSpace()
            oStream?.println(util.format(storeName))
            oStream?.println(util.format(storeHeader))
            printSpace()
        }
    }

    /**
     * Maps order type "P" to pickup and "T" to table; any other value, including null, falls to
     * the delivery header.
     */
    private fun printOrderType() {
        maxChars30F = 20
        if (useLocal) {
            printSign()
            val orderType = item?.order?.orderType ?: context.getString(R.string.ticket_header_delivery)
            val orderTypeString = when (orderType) {
                "P" -> context.getString(R.string.ticket_header_pickup)
                "T" -> context.getString(R.string.ticket_header_table)
                else -> context.getString(R.string.ticket_header_delivery)
            }
            AidlUtil.getInstance().printText(orderTypeString, 30F, true, false, 1, 0)
            // Catering orders get an extra header
            if (item?.order?.orderSource?.contains("catering", ignoreCase = true) == true) {
                val cateringOrder = context.getString(R.string.ticket_header_catering)
                AidlUtil.getInstance().printText(cateringOrder, 30F, true, false, 1, 0)
            }
            printSign()
        } else {
            printSign()
            val orderTypeIpPrinter = if (item?.order?.orderType == "P")
                                        context.getString(R.string.ticket_header_pickup_ip_printer)
                                     else if (item?.order?.orderType == "T")
                                        context.getString(R.string.ticket_header_table_ip_printer)
                                     else
                                        context.getString(R.string.ticket_header_delivery_ip_printer)
            oStream?.print(util.format(orderTypeIpPrinter))
            printSign()
        }
    }

    /**
     * Both paddings make date plus time fill a whole line: e.g. lengths 15 and 12 give 27, 27 % 32
     * = 27, so 32 − 27 = 5 spaces and 32 characters; a sum that is an exact multiple gives a full
     * width of padding.
     */
    private fun printOrderData() {
        val sdf = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
        val orderDate = context.getString(R.string.ticket_order_date) + sdf.format(item?.order?.orderDate?.time)
        val orderTime = context.getString(R.string.ticket_order_time) + item?.order?.inTime
        val missingSpacesToAlign = maxChars24F - (orderDate.length + orderTime.length) % maxChars24F
        // Uses the 33-column width for the order-and-table line, which prints at text size 22.
        val missingSpacesToAlignForAidl = maxChars22F - (orderDate.length + orderTime.length) % maxChars22F

        if (useLocal) {
            val orderDateTime = String.format("%s%s%s",
                    orderDate,
                    " ".repeat(missingSpacesToAlign),
                    orderTime
            )
            AidlUtil.getInstance().printText(orderDateTime, 0F, true, false, 0, 0)
            // Non-table orders print the order number alone; table orders put the table number on
            // the same line, padded with the 33-column width.
            if (item?.order?.orderType != "T") {
                val orderNumberWithoutTableNumber = context.getString(R.string.ticket_order) + item!!.recId
                AidlUtil.getInstance().printText(orderNumberWithoutTableNumber, 0F, true, false, 0, 0)
            } else {
                val orderNumberWithTableNumber = String.format("%s%s%s",
                        context.getString(R.string.ticket_order) + item!!.recId,
                        " ".repeat(missingSpacesToAlignForAidl),
                        context.getString(R.string.ticket_table_no) + item!!.order.tableNumber
                )
                AidlUtil.getInstance().printText(orderNumberWithTableNumber, 22F, true, false, 0, 0)
            }
            printSpace()
            // Stays 24 unless a future date is present; the pickup or delivery time below reuses
            // this size so it matches the date line.
            var futureDateTextSize = 24F

            // Deliver / Pick up date
            val futureDateString = item?.order?.futureDate
            var futureDateText = ""

            // futureDate is read as yyyyMMdd digits; a non-empty value shorter than eight
            // characters would make substring throw.
            if (!futureDateString.isNullOrEmpty()) {
                // Use Date to format the date in the ticket
                val futureDateYear = futureDateString.substring(0, 4).toInt()
                // Date months are zero-based, so the month digits are reduced by one.
                val futureDateMonth = futureDateString.substring(4, 6).toInt() - 1
                val futureDateDay = futureDateString.substring(6, 8).toInt()
                val futureDate = Date(futureDateYear, futureDateMonth, futureDateDay)

                Log.d("futureDate", "$futureDateYear, $futureDateMonth, $futureDateDay")

                futureDateText = if (item?.order?.orderType == "P") {
                    "Date of Pick Up:" + sdf.format(futureDate)
                } else {
                    "Date of Delivery:" + sdf.format(futureDate)
                }

                Log.d("futureDate", futureDateText)

                // Larger text for the date and the following time
                futureDateTextSize = 26F
                AidlUtil.getInstance().printText(futureDateText, futureDateTextSize, true, false, 0, 0)
            }

            // There is only included the field pickup time,
            // which has the same name for both pickup and delivery time
            val deliveryOrPickupString = if (item?.order?.orderType == "P") {
                context.getString(R.string.ticket_pickup_time) + item?.order?.pickupTime
            } else {
                context.getString(R.string.ticket_delivery_time) + item?.order?.pickupTime
            }

            // Don't print delivery or pick up time if order type is Table
            if (item?.order?.orderType != "T") {
                AidlUtil.getInstance().printText(deliveryOrPickupString, futureDateTextSize, true, false, 0, 0)
            }

            // The built-in printer keeps a date line only when a future date exists; the network
            // branch below never prints one.
            printLine(1)
        } else {
            val orderDateTime = String.format("%s%s%s",
                    orderDate,
                    " ".repeat(missingSpacesToAlign),
                    orderTime
            )
            oStream?.println(orderDateTime)
            oStream?.println(context.getString(R.string.ticket_order) + item!!.recId)
            // Unlike the built-in branch, the table number goes on its own line here.
            if (item?.order?.orderType == "T") oStream?.println(context.getString(R.string.ticket_table_no) + item!!.order.tableNumber)
            printSpace()
            val deliveryOrPickupString = if (item?.order?.orderType == "P") {
                context.getString(R.string.ticket_pickup_time) + item?.order?.pickupTime
            } else {
                context.getString(R.string.ticket_delivery_time) + item?.order?.pickupTime
            }
            // Don't print delivery or pick up time if order type is Table
            if (item?.order?.orderType != "T") oStream?.println(deliveryOrPickupString)
            printLine(1)
        }
    }

    /**
     * Expects `item` and its address to be non-null; the `!!` calls throw otherwise. Called only
     * for orders that are not pickups.
     */
    private fun printAddress() {
        if (useLocal) {
            AidlUtil.getInstance().printText("${item!!.address.streetNumber} ${item!!.address.streetName}", 0F, true, false, 0, 0)
            AidlUtil.getInstance().printText(item!!.address.suburb, 0F, true, false, 0, 0)
        } else {
            oStream?.println("${item!!.address.streetNumber} ${item!!.address.streetName}")
            oStream?.println("${item!!.address.suburb}")
        }
    }

    /**
     * Prints the customer header, name and phone, the address for non-pickup orders, email, then
     * notes when present. Notes go through Html.fromHtml, so HTML markup in them is printed as
     * plain text.
     */
    private fun printClientDetails() {
        if (useLocal) {
            AidlUtil.getInstance().printText(context.getString(R.string.ticket_header_customer), 30F, true, false, 1, 0)
            AidlUtil.getInstance().printText("${item!!.customer.customerName} ${item!!.customer.customerPhone}", 0F, true, false, 0, 0)

            if (item?.order?.orderType != "P") printAddress()

            AidlUtil.getInstance().printText(context.getString(R.string.ticket_email) + item!!.customer.email, 0F, true, false, 0, 0)
            printLine(1)

            if (!item!!.order.orderNotes.isNullOrEmpty()) {
                AidlUtil.getInstance().printText(context.getString(R.string.ticket_notes) + Html.fromHtml(item!!.order.orderNotes), 0F, true, false, 0, 0)
            }
            printLine(1)
        } else {
            oStream?.print(util.format(context.getString(R.string.ticket_header_customer)))
            oStream?.println("${item!!.customer.customerName} ${item!!.customer.customerPhone}")

            if (item?.order?.orderType != "P") printAddress()

            oStream?.println(context.getString(R.string.ticket_email) + item!!.customer.email)
            printLine(1)

            if (!item!!.order.orderNotes.isNullOrEmpty()) {
                oStream?.println(context.getString(R.string.ticket_notes) + Html.fromHtml(item!!.order.orderNotes))
            }
            // The network branch ends the notes with a default-width divider, the same as
            // printLine(1).
            printLine()
        }
    }

    /**
     * Nothing is printed when no order is set; inside, `item` and `details` are expected non-null.
     */
    private fun printOrderDetails() {
        if (item != null) {
            if (useLocal) {
                AidlUtil.getInstance().printText(context.getString(R.string.ticket_header_items), 30F, true, false, 1, 0)
                for (det in item!!.details) {
                    // Half/half lines are detected by "Y", options by identifier "1"; everything
                    // else is a normal quantity line.
                    val isHalfHalf = det.halfHalf == "Y"
                    val isOption = det.hasIdentifier == "1"
                    val itemPrefix = String.format("%s x %s ", det.quantity, det.description)
                    val itemUnitSell = String.format(" $%.2f", det.unitSell)

                    /* Calculate only one var for Option (Small & Creamy) because it's not relevant
                    *  the pos description (ex: Burger Small (Menu) or just (Burger) */
                    val missingSpaceToAlign = maxChars24F - (itemPrefix.length + itemUnitSell.length) % maxChars24F
                    // Options are aligned on the description alone because their printed text
                    // drops the quantity prefix.
                    val missingSpaceToAlignAidlOption = maxChars24F - (det.description.length + itemUnitSell.length) % maxChars24F

                    val halfPrefix = "# Half / Half #"
                    val halfDescription = String.format("%s %s", "1/2", det.description)
                    val missingSpaceToAlignAidlHalf = maxChars24F - (halfPrefix.length + itemUnitSell.length) % maxChars24F

                    if (isHalfHalf) {
                        // A half/half half with zero price prints no header-and-price line, only
                        // its "1/2" description.
                        if (det.unitSell != 0f) {
                            AidlUtil.getInstance().printText(String.format("%s%s%s", halfPrefix, ".".repeat(missingSpaceToAlignAidlHalf), itemUnitSell), 0F, true, false, 0, 0)
                        }
                        AidlUtil.getInstance().printText(halfDescription, 0F, true, false, 0, 0)
                    } else {
                        val spaces = if (isOption) ".".repeat(missingSpaceToAlignAidlOption) else ".".repeat(missingSpaceToAlign)
                        // Options are indented with tabs and shown as "x description" under the
                        // item they belong to.
                        val identifier = if (isOption) "\t\t\t\tx " + det.description else itemPrefix
                        AidlUtil.getInstance().printText(String.format("%s%s%s", identifier, spaces, itemUnitSell), 0F, true, false, 0, 0)
                    }
                }

                // A non-zero service fee gets its own dotted line and is added to the printed
                // total; otherwise the total is the order total alone.
                val orderTotal: String = if (item!!.order.serviceFee != 0f) {
                    val orderServiceFee = String.format(" $%.2f", item?.order?.serviceFee)
                    val alignServiceFee = maxChars24F - ("1 x Service Fee ".length + orderServiceFee.length) % maxChars24F
                    AidlUtil.getInstance().printText(String.format("%s%s%s", "1 x Service Fee ", ".".repeat(alignServiceFee), orderServiceFee), 0F, true, false, 0, 0)
                    String.format("$%.2f", item!!.order.orderTotal + item!!.order.serviceFee)
                } else {
                    String.format("$%.2f", item!!.order.orderTotal)
                }
                printLine(1)
                // The total is printed at size 50, larger than any other line on the ticket.
                AidlUtil.getInstance().printText(orderTotal, 50F, true, false, 1, 0)
                printLine()
            } else {
                oStream?.print(util.format(context.getString(R.string.ticket_header_items)))
                for (det in item!!.details) {
                    val itemPrefix = String.format("%s x %s ", det.quantity, det.description)
                    val itemUnitSell = String.format(" $%.2f", det.unitSell)
                    // maxChars30F is 40 here after printSign and printLine ran: the same
                    // 18-character example gets 22 dots.
                    val missingSpaceToAlign = maxChars30F - (itemPrefix.length + itemUnitSell.length) % maxChars30F
                    oStream?.println(String.format("%s%s%s", itemPrefix, ".".repeat(missingSpaceToAlign), itemUnitSell))
                }
                val orderTotal: String = if (item!!.order.serviceFee != 0f) {
                    val orderServiceFee = String.format(" $%.2f", item?.order?.serviceFee)
                    val alignServiceFee = maxChars30F - ("1 x Service Fee ".length + orderServiceFee.length) % maxChars30F
                    oStream?.println(String.format("%s%s%s", "1 x Service Fee ", ".".repeat(alignServiceFee), orderServiceFee))
                    String.format("$%.2f", item!!.order.orderTotal + item!!.order.serviceFee)
                } else {
                    String.format("$%.2f", item!!.order.orderTotal)
                }
                printLine()
                // The network total is centered by `util` at normal size.
                oStream?.print(util.format(orderTotal))
                printLine()
            }
        }
    }

    private fun printPaymentStatus() {
        if (useLocal) {
            printSign()
            // Any paid value other than "N", including null, prints the paid status.
            val status = if (item?.order?.paid != "N") {
                context.getString(R.string.ticket_header_paid_status)
            } else {
                context.getString(R.string.ticket_header_unpaid_status)
            }
            AidlUtil.getInstance().printText(status, 30F, true, false, 1, 0)
            printSign()
        } else {
            printSign()
            val statusIpPrinter = if (item?.order?.paid != "N") {
                context.getString(R.string.ticket_header_paid_status_ip_printer)
            } else {
                context.getString(R.string.ticket_header_unpaid_status_ip_printer)
            }
            // Uses print, not println, unlike the other network lines; the following divider
            // begins directly after this text.
            oStream?.print(statusIpPrinter)
            printSign()
        }
    }

    private fun printFooter() {
        if (useLocal) {
            printSpace()
            // Printed with a final argument of 1, the same wrap count the helpers pass by default.
            AidlUtil.getInstance().printText(storeFooter, 0F, true, false, 1, 1)
            printSpace(3)
        } else {
            printSpace()
            oStream?.println(util.format(storeFooter))
            printSpace(3)
        }
    }

    /**
     * Prints a dashed divider. `wrapNumber` is passed to AidlUtil only. The network branch also
     * sets maxChars30F to 40 as a side effect, and the network item alignment depends on it.
     */
    private fun printLine(wrapNumber : Int = 1) {
        if (useLocal) {
            AidlUtil.getInstance().printText("-".repeat(maxChars24F), 0F, true, false, 0, wrapNumber)
        } else {
            maxChars30F = 40
            oStream?.println("-".repeat(maxChars30F))
        }
    }

    /**
     * Prints a `#` divider. Sets maxChars30F to 25 for the built-in sign at size 30. The network
     * branch then overrides it to 40, so printOrderType's earlier value of 20 does not last.
     */
    private fun printSign(wrapNumber : Int = 1) {
        maxChars30F = 25
        if (useLocal) {
            AidlUtil.getInstance().printText("#".repeat(maxChars30F), 30F, true, false, 1, wrapNumber)
        } else {
            maxChars30F = 40
            oStream?.println("#".repeat(maxChars30F))
        }
    }

    /**
     * On the network printer `wrapNumber` is ignored and exactly one blank line is printed.
     */
    private fun printSpace(wrapNumber : Int = 1) {
        if (useLocal) {
            AidlUtil.getInstance().printText("", 0F, true, false, 0, wrapNumber)
        } else {
            oStream?.println()
        }
    }

    /**
     * Returns at once; the ticket is built on a new thread. synchronized(this) makes concurrent
     * calls run one after another, since every section reads and writes the shared fields.
     */
    fun printTicket(item: Items) {

        Thread { synchronized(this) {
            this.item = item
            // `item`, `useLocal` and the store texts must be set before any section runs, because
            // every print helper reads them.
            this.useLocal = preferences.rB("app_select_printer")
            loadStoreData()
            try {
                if (!useLocal) {
                    val ip = preferences.rS("app_printer_ip")
                    // A port preference that is not a number throws here and is handled by the
                    // same catch as a failed connection.
                    val port = preferences.rS("app_printer_port").toInt()
                    socket = Socket(ip, port)
                    oStream = PrintWriter(socket!!.getOutputStream())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // the ticket can't go out: tell the staff instead of printing to no printer
                Handler(Looper.getMainLooper()).post { Toast.makeText(context, R.string.printer_not_reachable, Toast.LENGTH_LONG).show() }
                // Leaves the thread without printing anything; no stream was opened for the ticket
                // to go to.
                return@Thread
            }
            try {
                printStoreData()
                printOrderType()
                printOrderData()
                printClientDetails()
                printOrderDetails()
                printPaymentStatus()
                printFooter()
                // Adds three more feeds after the footer's own three.
                printSpace(3)
            } finally {
                // Runs even if a section throws, so the buffered PrintWriter output is flushed and
                // the socket closed; the built-in printer has nothing to close.
                if (!useLocal) {
                    oStream?.flush()
                    oStream?.close()
                    socket?.close()
                }
            }
        } }.start()
    }

    /**
     * Reads name, header, ABN and footer from one of two preference key sets, chosen by
     * `mainStorePrev`.
     */
    private fun loadStoreData() {
        if (mainStorePrev) {
            storeName = preferences.rS("app_store_name")
            storeHeader = preferences.rS("app_ticket_header")
            storeABN = preferences.rS("app_store_abn")
            storeFooter = preferences.rS("app_ticket_footer")
        } else {
            storeName = preferences.rS("app_virtual_store_name")
            storeHeader = preferences.rS("app_virtual_store_header")
            storeABN = preferences.rS("app_virtual_store_abn")
            storeFooter = preferences.rS("app_virtual_store_footer")
        }
    }
}
