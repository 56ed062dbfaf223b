package cz.zalvidor.ui.adapters.contents.feeds

import app.ui.voucher.adapters.VoucherAdapter

/** The vouchers feed's adapter (a voucher of one type per row), under the name the vouchers feed uses. */
typealias FeedVoucherAdapter = VoucherAdapter
