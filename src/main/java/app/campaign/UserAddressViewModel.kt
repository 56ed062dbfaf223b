package app.campaign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.app.App
import cz.zalvidor.domain.db_room.results.common.Address
import cz.zalvidor.domain.network.requests.payment.UserAddressDataItem
import cz.zalvidor.domain.network.responses.BlankResponse
import cz.zalvidor.domain.network.responses.common_data_items.address.AddressDataItem
import cz.zalvidor.domain.network.responses.user.UserAddressesResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import app.resources.AppStrings as StringIds
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.wrappers.PhoneWrapper
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class UserAddressViewModel : ABaseViewModel() {
    val userFullName: String
        get() = session.userInfo.getFullName()
    val userPhone: PhoneWrapper
        get() = session.userInfo.getPhone()

    /**
     * Constructing the view model starts a server fetch whose result is written to the database,
     * so readers of getAddressesFromDb see it through the database stream.
     */
    init {
        subscribeToUserAddresses()
    }

    /**
     * Each call returns a new LiveData backed by its own subscription; setValue is safe here
     * because getAddressesFromDb delivers on mainThreadScheduler.
     */
    fun getAddresses(): LiveData<List<UserAddressDataItem>> {
        val addresses = MutableLiveData<List<UserAddressDataItem>>()
        subscribe(
            getAddressesFromDb(),
            addresses::setValue
        ) { onError(it) }
        return addresses
    }

    fun deleteAddress(id: Long) {
        // A failed response throws inside map, so doOnNext is skipped and the local row is kept;
        // only a successful server delete removes it from the database.
        val observable = api.deleteUserAddress(id)
            .map { handeRemoveAddressResponse(it) }
            .doOnNext { deleteAddressDb(id) }
            .observeOn(Schedulers.io())
        subscribe(observable,
            { log("address $id removed") },
            ::onErrorSilent
        )
    }

    private fun subscribeToUserAddresses() {
        val observable = api.userAddresses
            .map { handleUserAddressesResponse(it) }
            .observeOn(Schedulers.io())
        subscribe(observable, ::storeUserAddresses, ::onErrorSilent)
    }

    // Only addresses from the app's own country are offered
    private fun getAddressesFromDb(): Observable<List<UserAddressDataItem>> {
        // Every list emitted by the DAO is filtered and converted again; for example, iso codes
        // "AA", "aa" and "BB" with a local code of "AA" give two items.
        return dbRoom.userDao().getAddresses()
            .flatMap {
                Flowable.fromIterable(it)
                    .filter { isLocalCountry(it.isoCode) }
                    .map { convert(it) }
                    .toList().toFlowable()
            }
            .toObservable()
            .observeOn(mainThreadScheduler)
    }

    /**
     * Name and phone are read from the session at conversion time, so every item carries the
     * current user's details.
     */
    private fun convert(it: Address): UserAddressDataItem {
        return UserAddressDataItem(
            it,
            userFullName,
            userPhone
        )
    }

    private fun deleteAddressDb(id: Long) {
        dbRoom.userDao().deleteAddress(id)
    }

    private fun handleUserAddressesResponse(wrapper: ResponseWrapper<UserAddressesResponse>): List<AddressDataItem> {
        if (!wrapper.isSuccessful) throw ResponseException(wrapper)
        // A missing address list becomes an empty list, which is then stored as it is.
        return wrapper.body.data.addresses ?: emptyList()
    }

    private fun storeUserAddresses(addresses: List<AddressDataItem>) {
        dbRoom.userDao().replaceAddresses(addresses)
    }

    private fun handeRemoveAddressResponse(wrapper: ResponseWrapper<BlankResponse>) {
        if (!wrapper.isSuccessful) throw ResponseException(wrapper)
    }

    private fun isLocalCountry(isoCode: String): Boolean {
        // The comparison ignores case, so "aa" matches "AA".
        return isoCode.equals(App.getString(StringIds.country_iso), ignoreCase = true)
    }
}
