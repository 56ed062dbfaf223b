/*
 * Builds index entries and view actions for product detail screens, sharing one deep link format
 * between them.
 */
package cz.zalvidor.services.firebase.indexing

import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.Indexable
import com.google.firebase.appindexing.builders.Actions

import cz.zalvidor.domain.enums.other.DeeplinkType
import cz.zalvidor.domain.network.responses.product.detail.DetailProductResponse

import app.util.DeeplinkParser

object ProductIndexing {

    /**
     * The update task is not awaited, so callers continue before indexing finishes.
     */
    fun indexProduct(data: DetailProductResponse.Data) {
        FirebaseAppIndex.getInstance().update(
            Indexable.Builder("Product")
                .setName(data.product.name)
                .setUrl(url(data.product.id))
                .build()
        )
    }

    fun productAction(productName: String, productId: Long) =
        Actions.newView(productName, url(productId))

    /**
     * Both the indexable and productAction use this URL, so an action refers to the same entry
     * that was indexed.
     */
    fun url(productId: Long) = DeeplinkParser.buildUrl(
        DeeplinkType.PRODUCT_DETAIL,
        "$productId"
    )
}
