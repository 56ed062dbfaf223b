/*
 * Builds the body of a purchase request. The Builder collects the required ids and counts,
 * optional shopping data and one payment method. createPaymentRequest then copies every field into
 * a new request once. Term dates, nights, guests and room type are flattened from the
 * DynamicShoppingData, so they are null when none was given. The method setters overwrite method,
 * useCredits and price together, so the last one called wins.
 */
package cz.zalvidor.domain.network.requests.payment

import cz.zalvidor.domain.enums.payment.CardType
import cz.zalvidor.domain.models.DynamicShoppingData
import cz.zalvidor.utils.wrappers.MoneyWrapper

/**
 * A purchase of [amount] vouchers of a variant, paid by [method]; [token] identifies the purchase (one per
 * attempt). Made by [Builder].
 */
class PaymentRequest private constructor(builder: Builder) {

	/**
	 * Fields are read from the builder at construction, so later builder changes do not reach a
	 * request that already exists.
	 */
	val token: String = builder.token
	val variantId: Long = builder.variantId
	val amount: Int = builder.amount
	val giftAmount: Int = builder.giftAmount
	val giftWrappings: List<GiftWrappingDeliveryDataItem> = builder.giftWrappings
	val billing: BillingDataItem? = builder.billing
	val reservations: List<ReservationDataItem>? = builder.reservations
	val delivery: DeliveryDataItem? = builder.delivery
	val interestedInHolidayAllowance: Boolean? = builder.interestedInHolidayAllowance
	/**
	 * Each of these is null when no dynamic shopping data was set. roomTypeId is also null when
	 * the data has no room type.
	 */
	val termStart: String? = builder.dynamicShoppingData?.termStartString
	val termEnd: String? = builder.dynamicShoppingData?.termEndString
	val additionalNights: Int? = builder.dynamicShoppingData?.additionalNights
	val adults: Int? = builder.dynamicShoppingData?.adults
	val children: List<Int>? = builder.dynamicShoppingData?.children
	val roomTypeId: Long? = builder.dynamicShoppingData?.roomType?.id
	val method: String = builder.method
	val useCredits: Boolean = builder.useCredits
	val price: MoneyWrapper? = builder.price
	val cardType: CardType? = builder.cardType
	val transactionId: String? = builder.transactionId

	/**
	 * Lists only the identifying and payment fields, leaving out billing, delivery and the other
	 * nested data.
	 */
	override fun toString(): String = "PaymentRequest(token=$token, variantId=$variantId, amount=$amount, method=$method, useCredits=$useCredits, price=$price)"

	/**
	 * token, variantId, amount and giftAmount are required. Every other field starts at the
	 * defaults below and changes only through the with methods.
	 */
	class Builder(
		internal val token: String,
		internal val variantId: Long,
		internal val amount: Int,
		internal val giftAmount: Int
	) {
		internal var giftWrappings: List<GiftWrappingDeliveryDataItem> = emptyList()
		internal var billing: BillingDataItem? = null
		internal var reservations: List<ReservationDataItem>? = null
		internal var delivery: DeliveryDataItem? = null
		internal var interestedInHolidayAllowance: Boolean? = null
		internal var dynamicShoppingData: DynamicShoppingData? = null
		/**
		 * With no method call, the request still names credits as its method, but with useCredits
		 * false and no price.
		 */
		internal var method: String = METHOD_CREDITS
		internal var useCredits: Boolean = false
		internal var price: MoneyWrapper? = null
		internal var cardType: CardType? = null
		internal var transactionId: String? = null

		fun withGiftWrappingData(giftWrappings: List<GiftWrappingDeliveryDataItem>) = apply { this.giftWrappings = giftWrappings }

		fun withBillingData(billing: BillingDataItem) = apply { this.billing = billing }

		fun withReservation(reservations: List<ReservationDataItem>) = apply { this.reservations = reservations }

		/**
		 * Unlike the other setters, this one accepts null, which clears an earlier delivery.
		 */
		fun withDelivery(delivery: DeliveryDataItem?) = apply { this.delivery = delivery }

		fun withInterestedInHolidayAllowance(interested: Boolean) = apply { this.interestedInHolidayAllowance = interested }

		fun withDynamicShoppingData(data: DynamicShoppingData?) = apply { this.dynamicShoppingData = data }

		// the whole price is paid with credits
		fun withCredits() = withMethod(METHOD_CREDITS, true, null)

		/**
		 * cardType is set after withMethod. Only withCard writes it, so a later method call does
		 * not clear it.
		 */
		fun withCard(useCredits: Boolean, price: MoneyWrapper, cardType: CardType?) =
			withMethod(METHOD_CARD, useCredits, price).apply { this.cardType = cardType }

		fun withRecurringCard(useCredits: Boolean, price: MoneyWrapper) = withMethod(METHOD_RECURRING_CARD, useCredits, price)

		fun withAppBank(useCredits: Boolean, price: MoneyWrapper) = withMethod(METHOD_BANK_APP, useCredits, price)

		/**
		 * Also stores transactionId, which the other method calls leave unchanged.
		 */
		fun withWelvavio(useCredits: Boolean, price: MoneyWrapper, transactionId: String) =
			withMethod(METHOD_WELVAVIO, useCredits, price).apply { this.transactionId = transactionId }

		/**
		 * Shared by every payment method. Only withCredits passes a null price.
		 */
		private fun withMethod(method: String, useCredits: Boolean, price: MoneyWrapper?) = apply {
			this.method = method
			this.useCredits = useCredits
			this.price = price
		}

		/**
		 * May be called more than once; each call makes a new request from the builder's current
		 * fields.
		 */
		fun createPaymentRequest() = PaymentRequest(this)
	}

	/**
	 * The method strings that the request carries in its method field.
	 */
	companion object {
		private const val METHOD_CREDITS = "credits"
		private const val METHOD_CARD = "card"
		private const val METHOD_RECURRING_CARD = "recurring-card"
		private const val METHOD_BANK_APP = "bank-app"
		private const val METHOD_WELVAVIO = "welvavio"
	}
}
