/*
 * Describes a downloadable payment confirmation PDF for one order item as a Parcelable value. The
 * stored filename and order id are passed unchanged to the API interactor's download call. A
 * string resource supplies the title, and both fields survive a trip through a Parcel.
 */
package cz.zalvidor.domain.models.file_download

import android.os.Parcel
import android.os.Parcelable

import cz.zalvidor.domain.network.wrappers.BaseResponseWrapper
import cz.zalvidor.interactors.IApiInteractor

import app.res.R

import io.reactivex.Observable

import okhttp3.ResponseBody

class OrderItemPaymentConfirmationDownload(private val filename: String,
                                           private val orderId: Long) : ADownloadData() {
    override fun apiCall(api: IApiInteractor): Observable<BaseResponseWrapper<ResponseBody>> =
        api.downloadOrderItemPaymentConfirmationPdf(filename, orderId)

    override fun getFilename() = filename

    override fun titleRes() = R.string.file_download_payment_confirmation

    override fun describeContents() = 0
    /**
     * Writes the filename before the order id, the same order that createFromParcel reads them
     * back in.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filename)
        parcel.writeLong(orderId)
    }

    companion object CREATOR : Parcelable.Creator<OrderItemPaymentConfirmationDownload> {
        /**
         * The non-null assertion throws if the parcel holds a null string, but writeToParcel
         * always writes the non-null filename there.
         */
        override fun createFromParcel(parcel: Parcel) = OrderItemPaymentConfirmationDownload(parcel.readString()!!, parcel.readLong())
        override fun newArray(size: Int): Array<OrderItemPaymentConfirmationDownload?> = arrayOfNulls(size)
    }
}
