package cz.zalvidor.domain.network.responses.base

/**
 * Base API response class.
 */
abstract class ABaseResponse<Data : ABaseDataResponse>(val responseType: String) {

    /**
     * Throws UninitializedPropertyAccessException if read before a subclass assigns it.
     */
    lateinit var data: Data
        protected set

    // the form the subclasses written against the Java accessor use
    @JvmName("assignData")
    protected fun setData(data: Data) {
        this.data = data
    }
}
