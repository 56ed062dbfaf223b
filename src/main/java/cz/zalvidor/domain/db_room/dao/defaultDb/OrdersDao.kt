/*
 * Mirrors the server's order list in Room. replace rewrites each received order and drops canceled
 * ones, getOrders streams finished or unfinished orders, and deleteOrders clears them all. Images
 * of order items are found through OrderItemDB ids, so image deletes depend on those item rows.
 */
package cz.zalvidor.domain.db_room.dao.defaultDb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import cz.zalvidor.domain.db_room.dao.base.ImageMethods
import cz.zalvidor.domain.db_room.entities.orders.OrderDB
import cz.zalvidor.domain.db_room.entities.orders.OrderItemDB
import cz.zalvidor.domain.db_room.entities.orders.OrderPartnerDB
import cz.zalvidor.domain.db_room.results.orders.Order
import cz.zalvidor.domain.network.responses.orders.OrderDataItem
import io.reactivex.Flowable

@Dao
abstract class OrdersDao : ImageMethods {
    /**
     * Each order is first deleted locally and re-inserted only if it is not canceled, so a
     * canceled order disappears from the database. Canceled items are skipped too, while the rest
     * of their order is kept. Everything runs in one transaction.
     */
    @Transaction
    open fun replace(orders: List<OrderDataItem>) {
        orders.forEach { order ->
            deleteOrder(order.id)
            if (order.canceled) {
                return@forEach
            }
            // order
            insert(order.createOrderDB())
            // order dataItem
            order.items.forEach { orderItem ->
                if (orderItem.canceled) {
                    return@forEach
                }
                insert(orderItem.createOrderItemDB(order.id))
                // An item without an image yields null and stores no image row.
                val image = orderItem.createImageDB()
                if (image != null) {
                    insert(image)
                }
            }
            // order partners
            order.partners.forEach { orderPartner ->
                insert(orderPartner.createOrderPartnerDB(order.id))
            }
        }
    }

    /**
     * finished = true selects orders with canUseOrder = 0; false selects those with canUseOrder =
     * 1.
     */
    open fun getOrders(finished: Boolean): Flowable<List<Order>> = when (finished) {
        false -> getOrdersUnfinished()
        true -> getOrdersFinished()
    }

    @Transaction
    open fun deleteOrders() {
        deleteOrdersInternal()
        deleteImages()
    }

    /**
     * Images are found through OrderItemDB rows with this order_id, so they are deleted before the
     * order row itself.
     */
    private fun deleteOrder(id: Long) {
        deleteImages(id)
        deleteOrderInternal(id)
    }

    // <editor-fold desc="INTERNAL" defaultstate="collapsed">
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insert(order: OrderDB)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insert(items: OrderItemDB)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insert(partner: OrderPartnerDB)

    @Query("DELETE FROM ImageDB WHERE parent_id IN (SELECT id FROM OrderItemDB)")
    protected abstract fun deleteImages()

    @Query("DELETE FROM ImageDB WHERE parent_id IN (SELECT id FROM OrderItemDB WHERE order_id = :orderId)")
    protected abstract fun deleteImages(orderId: Long)

    @Query("DELETE FROM OrderDB WHERE id = :orderId")
    protected abstract fun deleteOrderInternal(orderId: Long)

    @Query("DELETE FROM OrderDB")
    protected abstract fun deleteOrdersInternal()
    // </editor-fold>

    // <editor-fold desc="PUBLIC" defaultstate="collapsed">
    @Transaction
    @Query("SELECT * FROM OrderDB WHERE id = :orderId")
    abstract fun getOrder(orderId: Long): Flowable<Order>

    /**
     * Rows sharing an orderNo collapse into one result, newest date first; Room re-emits the list
     * when the queried tables change.
     */
    @Query(
        """
        SELECT * FROM OrderDB
        WHERE canUseOrder = 0
        GROUP BY orderNo ORDER BY date DESC
    """
    )
    protected abstract fun getOrdersFinished(): Flowable<List<Order>>

    @Query(
        """
        SELECT * FROM OrderDB
        WHERE canUseOrder = 1
        GROUP BY orderNo ORDER BY date DESC
    """
    )
    protected abstract fun getOrdersUnfinished(): Flowable<List<Order>>
    // </editor-fold>

}
