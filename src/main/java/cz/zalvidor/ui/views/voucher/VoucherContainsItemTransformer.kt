package cz.zalvidor.ui.views.voucher

import app.core.util.rx.StreamTransformations

import k.d.p_2
import k.d.v

internal object VoucherContainsItemTransformer : v<Any, Any> {
    override fun a(stream: p_2<Any>): p_2<Any> {
        return StreamTransformations.transform(stream)
    }
}
