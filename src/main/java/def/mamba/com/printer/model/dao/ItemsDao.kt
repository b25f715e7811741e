/*
 * Room data access for the Items table, with plain lookups, inserts, updates and deletes, plus
 * queries that choose orders by comparing text slices of pickDate and inDate. The slicing assumes
 * dates stored as "yyMMdd HH:mm" text, so characters 1-6 give the day, 8-9 the hour and 11-12 the
 * minute.
 */
package def.mamba.com.printer.model.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import def.mamba.com.printer.model.objects.Items

import java.util.Date

@Dao
interface ItemsDao {
    @Query("Select * from Items where RecId = :RecId")
    fun getRawOrder(RecId: Int): Items?

    @Query("Select * from Items where printed = 0")
    fun getUnprinted(): List<Items>

    @Query("Select * from Items where RecId = :RecId")
    fun getLiveOrder(RecId: Int): LiveData<Items>

    @Query("Select * from Items order by pickDate desc")
    fun getAllOrders(): List<Items>

    /**
     * Matches inDate exactly, including the time, not just the day.
     */
    @Query("Select * from Items where inDate = :from order by pickDelta desc, recId desc")
    fun getDateOrders(from: Date): List<Items>


    @Query("Select * from Items where timer = 0 order by pickDate desc")
    fun getOldOrders(): List<Items>

    /**
     * FAIL aborts with a constraint error on a duplicate key instead of replacing the row.
     */
    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertItem(vararg items: Items)

    @Update(onConflict = OnConflictStrategy.FAIL)
    fun updateItem(item: Items)

    @Update(onConflict = OnConflictStrategy.FAIL)
    fun updateAll(item: List<Items>)

    @Delete
    fun deleteItem(item: Items)

    @Query("Delete from Items")
    fun deleteAll()

    /**
     * Returns rows on fromDate's day whose pickDelta is not '--', plus rows from earlier days with
     * a positive pickDelta, sorted by pickDate. Rows on the same day with '--' are appended after
     * them by UNION ALL. For example, "240307 14:05" compares as the day integer 240307.
     */
    @Query("""
        SELECT * FROM (
            SELECT * FROM Items WHERE (
                CAST(SUBSTR(pickDate, 1, 6) AS INT) = CAST(SUBSTR(:fromDate, 1, 6) AS INT) AND pickDelta <> '--'
            ) OR (
                CAST(pickDelta AS int) > 0 AND
                CAST(SUBSTR(pickDate, 1, 6) AS INT) < CAST(SUBSTR(:fromDate, 1, 6) as INT)
            ) ORDER BY pickDate ASC
        )UNION ALL SELECT * FROM Items WHERE (
            CAST(SUBSTR(pickDate, 1, 6) as INT) = CAST(SUBSTR(:fromDate, 1, 6) as INT) and pickDelta = '--')
    ;""")
    fun getActiveOrders(fromDate: Date): List<Items>

    /**
     * Joins day, hour and minute into one integer, so "240307 14:05" becomes 2403071405. It
     * matches rows picked before fromDate's minute and not on a later day, or rows with pickDelta
     * at most 0 and timer 0, and it always leaves out '--' rows.
     */
    @Query("""
        SELECT * FROM Items WHERE (
            (
                CAST(SUBSTR(pickDate,1,6) || SUBSTR(pickDate,8,2) || SUBSTR(pickDate,11,2) AS INT) <
                CAST(SUBSTR(:fromDate,1,6) || SUBSTR(:fromDate,8,2) || SUBSTR(:fromDate,11,2) AS INT) AND
                CAST(SUBSTR(pickDate,1,6) AS INT) <= CAST(SUBSTR(:fromDate,1,6) AS INT)
            ) OR (pickDelta <= 0 AND timer = 0)

        ) AND pickDelta <> '--'
    ;""")
    fun getTimerOrders(fromDate: Date): List<Items>

    //search for an order refreshed after the given time
    @Query("Select * from Items where last_refresh > :last")
    fun getFreshOrder(last: Date): Items?

    @Query("""
        Select pickDate || ' ' || :fromDate|| ' ' ||
        (SUBSTR(pickDate,1,6) || SUBSTR(pickDate,8,2) || SUBSTR(pickDate,11,2)) || ' ' || (SUBSTR(:fromDate,1,6) ||
        SUBSTR(:fromDate,8,2) || SUBSTR(:fromDate,11,2)) || ' ' || (CAST(SUBSTR(pickDate,1,6) || SUBSTR(pickDate,8,2) ||
        SUBSTR(pickDate,11,2) AS INT) - CAST(SUBSTR(:fromDate,1,6) || SUBSTR(:fromDate,8,2) ||
        SUBSTR(:fromDate,11,2)AS INT)) from Items
    """)
    /**
     * Returns one space-separated string per row with both raw dates, their compact integers and
     * pickDate minus fromDate.
     */
    fun testData(fromDate: Date): List<String>

    //select dates for all items
    @Query("Select Distinct (SUBSTR(inDate,1,2) || ' - ' || SUBSTR(inDate,3,2) || ' - ' || SUBSTR(inDate,5,2)) from Items order by inDate desc")
    fun getDates(): List<String>
}
