/*
 * Builds a sample docket on screen and an Items record that can be sent to the printer.
 * onViewCreated runs displayReceipt, whose steps load the store text and then fill each docket
 * view in ticket order, padding lines to fixed character widths with spaces or dots. Those steps
 * also set the shared fields (order id, times, item list, total, fee) that orderItems then packs
 * into Items. The reprint button copies mainStorePrev to the printer and prints the Items built
 * when the view was created. Dependencies are injected in onAttach, before any of this runs.
 */
package def.mamba.com.printer.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import dagger.android.support.AndroidSupportInjection

import def.mamba.com.printer.R
import def.mamba.com.printer.model.objects.Address
import def.mamba.com.printer.model.objects.Customer
import def.mamba.com.printer.model.objects.Detail
import def.mamba.com.printer.model.objects.Items
import def.mamba.com.printer.model.objects.Order
import def.mamba.com.printer.utils.AppPreferences
import def.mamba.com.printer.utils.OrderPrinter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.fra_docket_preview.view.*

class DocketPreviewFragment : Fragment() {

    // Injected in onAttach and used only by the reprint button.
    @Inject
    lateinit var printer: OrderPrinter

    // Supplies the store name, header, ABN and footer text read in loadStoreData.
    @Inject
    lateinit var preferences: AppPreferences

    // Chooses which set of preference keys loadStoreData reads, and is copied onto the printer
    // before each print. It is read when the view is created, so it must be set before then to
    // change the displayed store.
    var mainStorePrev = false

    // The fields below are filled while the docket is displayed and later read by orderItems, so
    // they hold the values from the last display.
    private var recID = 0
    private var inTime = ""
    private var inDate = Date()
    private var storeName = ""
    private var storeHeader = ""
    private var storeABN = ""
    private var storeFooter = ""
    private var orderType = ""
    private var pickupTime = ""

    private var paid = ""
    private val custName = "Jane Doe "
    private val custPhone = "0123456789"
    private val custEmail = "janedoe@sample.com"

    //-- Line widths in characters
    private val maxCharsReg = 25
    // Padded lines are their text plus filler up to 29 characters; maxCharsReg sets the width of
    // the # banners.
    private val maxCharsSmall = 29

    private var orderTotal = 0f
    private var line = ""
    private var space = 0
    // The share of orderTotal charged as a fee. At 0 or below no fee line is set, and serviceFee
    // keeps its last value, which starts at 0.
    private var serviceFeeRate = 0.05f
    private var serviceFee = 0f
    private var isAsap = "N"

    // Item lines shared by the on-screen list and the Items record.
    private val details = arrayListOf<Detail>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fra_docket_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // displayReceipt must run first, because orderItems reads the fields it sets; otherwise
        // the record would hold empty values and a zero total.
        displayReceipt()
        val receipt = orderItems()

        // The receipt is built once above, so each press reprints the same Items with the current
        // mainStorePrev.
        view.fraOrderBtnReprint.setOnClickListener {
            printer.mainStorePrev = mainStorePrev
            printer.printTicket(receipt)
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so printer and preferences are set before any
        // view callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    private fun displayReceipt()
    {
        // The order matters: store text is loaded before it is shown, and printOrderDetails sets
        // orderTotal before printServiceFee reads it.
        loadStoreData()
        printStoreData()
        printOrderType()
        printOrderData()
        printCustomerDetails()
        printOrderDetails()
        printPaymentStatus()
        printFooter()
    }

    /**
     * Prints the header content of the Order ticket. Including:
     * Store name, message and ABN information.
     */
    private fun printStoreData() {
        // An empty value leaves that view's layout text in place.
        if (storeName.isNotEmpty()) {
            requireView().docketStoreName.text = storeName
        }
        if (storeHeader.isNotEmpty()) {
            requireView().docketHeader.text = storeHeader
        }
        if (storeABN.isNotEmpty()) {
            requireView().docketABN.text = "ABN - $storeABN"
        }
    }

    /**
     * Prints the order type.
     */
    private fun printOrderType() {
        requireView().docketOrderType.text = ""
        // orderType is set just before the check, so the pickup heading is appended between two
        // rows of 25 # signs.
        orderType = "P"
        printSign(1)
        if (orderType == "P") {
            requireView().docketOrderType.append("\n" + (context?.getString(R.string.ticket_header_pickup)) + "\n")
        }
        printSign(1)
    }

    /**
     * Prints the order date, time, order id and pickup time.
     */
    private fun printOrderData() {
        // sf formats the date as dd/MM/yy and hf formats times as 24-hour HH:mm, both in the
        // device locale.
        val sf = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
        val hf = SimpleDateFormat("HH:mm", Locale.getDefault())

        //-- Order Time and Order Date
        recID = 1234578
        inTime = hf.format(Date())
        val orderTime = (context?.getString(R.string.ticket_order_time)) + inTime
        val orderDate = (context?.getString(R.string.ticket_order_date)) + sf.format(inDate)

        //  Print Order Date and Time
        space = maxCharsSmall - (orderDate.length + orderTime.length)
        // The date goes left and the time right, with spaces filling 29 characters; for example,
        // texts of 12 and 11 characters get 6 spaces. When they reach 29 or more, one space
        // separates them.
        if (space > 0) {
            requireView().docketOrderDateTime.text =
                String.format("%s%s%s", orderDate, " ".repeat(space), orderTime)
        } else {
            requireView().docketOrderDateTime.text =
                String.format("%s%s%s", orderDate, " ", orderTime)
        }

        //  Print Order number and Pick Up Time
        line = (context?.getString(R.string.ticket_order)) + recID
        // The order number and pickup time lines are padded with trailing spaces to 29 characters.
        space = maxCharsSmall - line.length
        requireView().docketOrderNo.text = String.format("%s%s", line, " ".repeat(space))
        pickupTime = hf.format(Date())
        line = (context?.getString(R.string.ticket_pickup_time)) + pickupTime

        space = maxCharsSmall - line.length
        requireView().docketPickupTime.text = "\n" + String.format("%s%s", line, " ".repeat(space))

        printLines(1)
    }

    /**
     * Prints the customer information on the Order ticket. Including details such as:
     * Name, Phone, Email.
     */
    private fun printCustomerDetails() {
        //Print 1st line (Customer Name and Phone) on the Order Ticket
        line = custName + custPhone
        // The name and phone run together and are filled with spaces to 29 characters.
        space = maxCharsSmall - line.length

        requireView().docketCustomerDetails.text = String.format("%s%s", line, " ".repeat(space))

        //Print 2nd line (Customer Email) on the Order Ticket
        line = (context?.getString(R.string.ticket_email)) + custEmail
        space = maxCharsSmall - line.length
        requireView().docketCustomerDetails.append(
            "\n" + String.format(
                "%s%s",
                line, " ".repeat(space)
            )
        )

        // The customer block ends with the double dotted separator.
        printLines(2)
    }

    /**
     * Prints the order details. Including list of ordered items and their
     * respective prices.
     */
    private fun printOrderDetails() {
        //-- Add some items first
        details.clear() // the view may be made again: its items and total start anew
        orderTotal = 0f

        // Each entry gives name, unit price and quantity; the sample lines sum to 5.2 + 0 + 7.5 +
        // 11.9 = 24.6 as orderTotal.
        details.add(addInOrderDetails("LRG Calabrese", 5.2f, 1))
        details.add(addInOrderDetails("NO Mozarella Base", 0f, 1, true))
        details.add(addInOrderDetails("Garlic Bread", 7.5f, 5))
        details.add(addInOrderDetails("LRG Pepperoni", 11.9f, 1))

        //-- Printing the created definitions
        requireView().docketOrderDetails.text = ""
        var isHalfHalf: Boolean
        // hasItems is true only for the first item. After that, each item starts with a newline,
        // so items sit one per line.
        var hasItems = true
        if (hasItems) {
            for (item in details) {
                var itemText = "${item.quantity} x ${item.description} "
                val price = String.format(" $%.2f", item.unitSell)

                // toBoolean is true only for the text "true", ignoring case, so any other value
                // prints as a normal line.
                isHalfHalf = item.halfHalf.toBoolean()
                if (!hasItems) {
                    requireView().docketOrderDetails.append("\n")
                }

                // A half-half line drops the quantity and is indented. "  x NO Mozarella Base " is
                // 22 characters, and with " $0.00" (6) it leaves 1 dot.
                if (isHalfHalf) {
                    itemText = String.format("  x %s ", item.description)
                    space = maxCharsSmall - (itemText.length + price.length)
                } else {
                    space = maxCharsSmall - (itemText.length + price.length)
                }

                // Name and price are joined by dots to 29 characters; for example, "1 x LRG
                // Calabrese " (18) and " $5.20" (6) get 5 dots. If no room is left, a single space
                // joins them.
                if (space > 0) {
                    requireView().docketOrderDetails.append(String.format("%s%s%s", itemText, ".".repeat(space), price))

                } else {
                    requireView().docketOrderDetails.append(String.format("%s%s%s", itemText, " ", price))
                }
                hasItems = false
                // The total adds each line's unitSell as given, so the sample gives 24.6.
                orderTotal += item.unitSell
            }
        }

        printServiceFee()
        printLines(3)
        // The printed total includes the fee: 24.6 + 1.23 = $25.83 for the sample items.
        requireView().docketOrderTotal.text = String.format("$%.2f", (orderTotal + serviceFee))
        printLines(4)
    }

    /**
     * Prints the service fee line, calculated as a share of the order total.
     */
    private fun printServiceFee() {
        if (serviceFeeRate > 0) {
            // With a rate of 0.05 and a total of 24.6, the fee is 1.23. It is shown as "1 x
            // Service Fee " (16) plus " $1.23" (6) with 7 dots between.
            serviceFee = orderTotal * serviceFeeRate
            val fee = String.format(" $%.2f", serviceFee)
            line = "1 x Service Fee "
            space = maxCharsSmall - (line.length + fee.length)
            if (space > 0) {
                requireView().docketServiceFee.text = String.format("%s%s%s", line, ".".repeat(space), fee)
            } else {
                requireView().docketServiceFee.text = String.format("%s%s%s", line, " ", fee)
            }
        }
    }

    private fun addInOrderDetails(itemName: String, itemPrice: Float, itemQty: Int, isSubItem: Boolean? = false): Detail {
        // Quantity and flag are stored as text; a null flag becomes "null".
        return Detail(itemName, "", itemQty.toString(), itemPrice, isSubItem.toString(), "")
    }

    /**
     * Instantiates the details of the Order into the Receipt object model.
     *
     * @return The list of products chosen by the Customer.
     */
    private fun orderItems(): Items {
        // Every value here comes from the fields set during display, so this must run after
        // displayReceipt; inDate fills each date slot.
        return Items(
            recID, Address("", "", "", ""),
            Customer(custName, custPhone, custEmail), details,
            Order(
                inTime,
                isAsap,
                inDate,
                "",
                "",
                orderTotal,
                orderType,
                "",
                paid,
                pickupTime,
                "",
                serviceFee
            ),
            null, false, inDate, inDate, storeName, null, null, true, null
        )
    }

    /**
     * Prints the payment status on the Order ticket. Can be:
     * Paid or Unpaid.
     */
    private fun printPaymentStatus() {
        requireView().docketPaymentStatus.text = ""
        // The payment flag is set just before the check, so the unpaid heading is shown between
        // two # rows.
        paid = "N"
        printSign(2)
        if (paid == "N") {
            requireView().docketPaymentStatus.append("\n" + (context?.getString(R.string.ticket_header_unpaid_status)) + "\n")
        }
        printSign(2)
    }

    /**
     * Prints the store footer.
     */
    private fun printFooter() {
        if (storeFooter.isNotEmpty()) {
            requireView().docketFooter.text = storeFooter
        }
    }

    /**
     * Prints ##### as breaks.
     *
     * @param position When position is 1, printing is done at Order Type.
     * When position is 2, print at Payment Status.
     */
    private fun printSign(position: Int) {
        // Any position other than 1 or 2 prints nothing.
        if (position == 1) {
            requireView().docketOrderType.append("#".repeat(maxCharsReg))
        }
        if (position == 2) {
            requireView().docketPaymentStatus.append("#".repeat(maxCharsReg))
        }
    }

    /**
     * Prints ..... as breaks.
     *
     * @param position Which of the four dotted separators on the ticket to fill (1 to 4).
     */
    private fun printLines(position: Int) {
        if (position == 1) {
            requireView().docketLines1.text = ".".repeat(maxCharsSmall)
        }
        if (position == 2) {
            // Position 2 draws two rows of 29 dots below the customer details.
            requireView().docketLines2.text =
                ".".repeat(maxCharsSmall) + "\n" + ".".repeat(maxCharsSmall)
        }
        if (position == 3) {
            requireView().docketLines3.text = ".".repeat(maxCharsSmall)
        }
        if (position == 4) {
            requireView().docketLines4.text = ".".repeat(maxCharsSmall)
        }
    }


    //------------------------------------------------------------------
    //  ROUTINES
    private fun loadStoreData() {
        // A main store preview reads the app_store and app_ticket keys, any other the
        // app_virtual_store keys; the values from rS are used as returned.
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
