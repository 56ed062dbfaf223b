package cz.zalvidor.services.workers

// AppManagerService's deal categories worker: CategoryProductsWorker ("deal categories") downloads the categories
// once a day and stores them
typealias DealCategoriesWorker = CategoryProductsWorker
