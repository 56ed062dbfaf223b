package app.product.mapping

/** The variant's main image among its details (ProductVariantDetailLoader): [ImageItem]. */
typealias ProductImageItem = ImageItem
