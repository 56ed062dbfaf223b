package cz.zalvidor.ui.views.voucher

import app.core.util.rx.StreamTransformations

import k.d.p_2
import k.d.v

internal object VoucherContainsStreamTransformer : v<Any, Any> {
    override fun a(streamToBeTransformed: p_2<Any>): p_2<Any> {
        return StreamTransformations.transform(streamToBeTransformed)
    }
}
