/*
 * Opens an order document from the local file cache, or queues it for download when it is not
 * cached yet. The file name comes from a string resource formatted with the order ids, and it
 * serves both as the cache lookup key and as the name handed to the download request. Payment
 * confirmations and receipts follow the same path and differ only in the name format and the
 * request type.
 */
package app.util

import android.content.Context
import app.resources.AppStrings as StringIds
import cz.zalvidor.domain.models.file_download.OrderItemPaymentConfirmationDownload
import cz.zalvidor.domain.models.file_download.OrderReceiptDownload
import cz.zalvidor.services.FileDownloadService
import cz.zalvidor.utils.ui.IntentLauncher

internal object DocumentDownloader {

    fun downloadPaymentConfirmation(context: Context, orderItemId: Long) {
        // One file name per order item, so each confirmation is cached separately.
        val filename = context.getString(StringIds.file_download_payment_confirmation_filename, orderItemId.toString())
        val cachedFile = FileStorage.findCachedFile(context, filename)

        if (cachedFile != null) {
            IntentLauncher.openPdf(context, cachedFile)
        } else {
            FileDownloadService.enqueue(
                context,
                OrderItemPaymentConfirmationDownload(
                    filename,
                    orderItemId
                )
            )
        }
    }

    fun downloadReceipt(context: Context, orderItemId: Long, orderId: Long) {
        // The name includes both the order item id and the order id, so receipts for different
        // items of one order do not collide.
        val filename = context.getString(StringIds.file_download_receipt_filename, orderItemId.toString(), orderId.toString())
        val cachedFile = FileStorage.findCachedFile(context, filename)

        if (cachedFile != null) {
            IntentLauncher.openPdf(context, cachedFile)
        } else {
            FileDownloadService.enqueue(
                context,
                OrderReceiptDownload(
                    filename,
                    orderItemId,
                    orderId
                )
            )
        }
    }
}
