package cz.zalvidor.services.workers

// AppManagerService's cache-clearing worker: ClearWorker ("clear cache") deletes the outdated products, the
// overgrown temp folder and the expired fortune wheel spin counter
typealias ClearCacheWorker = ClearWorker
