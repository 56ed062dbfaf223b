package cz.zalvidor.ui.view_models.contents.shopping

/** The model of the days step of an open voucher (DynamicDaysFragment): the term durations of the variant. */
typealias DynamicOpenVoucherViewModel = TermDurationsViewModel
