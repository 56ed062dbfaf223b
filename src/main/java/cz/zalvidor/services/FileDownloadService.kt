/*
 * Downloads a file in a background IntentService and reports progress, failure or completion in a
 * notification. `enqueue` skips filenames already pending and starts the service with the download
 * data in an extra. `onHandleIntent` reads the extra and runs `startDownload`, which blocks on the
 * API call, saves the body through `FileStorage` and matches RxBus progress events by filename
 * while it runs. The companion's pending set is shared by every call and loses a filename once its
 * download chain returns. Some failure notifications carry a PendingIntent that starts the service
 * again with the same data.
 */
package cz.zalvidor.services

import android.app.ActivityManager
import android.app.IntentService
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import app.notifications.FileDownloadNotification
import app.resources.AppStrings as StringIds
import app.util.FileStorage
import cz.zalvidor.utils.rx.Optional
import cz.zalvidor.utils.rx.RxBus
import cz.zalvidor.domain.models.file_download.ADownloadData
import cz.zalvidor.domain.network.wrappers.BaseResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.interactors.IApiInteractor
import cz.zalvidor.utils.debug.PerformanceTracer
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.ui.IntentLauncher
import okhttp3.ResponseBody
import org.koin.core.KoinComponent
import org.koin.core.get
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException

class FileDownloadService : IntentService(FileDownloadService::class.java.simpleName), KoinComponent {

	companion object {

		// Filenames that are queued or downloading, so the same file is not requested twice
		private val pendingFilenames = mutableSetOf<String>()

		fun enqueue(context: Context, data: ADownloadData) {
			// `add` returns false when the filename is already present, so a repeated request is
			// only logged.
			if (pendingFilenames.add(data.filename)) {
				ContextCompat.startForegroundService(context, buildIntent(context, data))
			} else {
				log("file ${data.filename} already in download queue")
			}
		}

		private const val ARG_DATA = "ARG_DATA"

		private fun buildIntent(context: Context, data: ADownloadData): Intent {
			return Intent(context, FileDownloadService::class.java).putExtra(ARG_DATA, data)
		}
	}

	/**
	 * Resolved from Koin on first use, without synchronization.
	 */
	val api by lazy(LazyThreadSafetyMode.NONE) { get<IApiInteractor>() }
	val rxBus by lazy(LazyThreadSafetyMode.NONE) { get<RxBus>() }

	/**
	 * Set in `onHandleIntent` before `startDownload`, and read by every handler below.
	 */
	private lateinit var downloadData: ADownloadData
	private lateinit var notification: FileDownloadNotification

	private fun startDownload() {
		val trace = PerformanceTracer.trace("FileDownload ${downloadData.filename}")
		trace.start()

		showDownloadStartedToast()

		val title = getString(downloadData.titleRes())
		notification =
			FileDownloadNotification(this, title, downloadData.filename)

		// Only progress events whose identifier equals this filename update the notification; the
		// subscription is disposed once the download chain returns.
		val eventDisposable = rxBus.events()
			.filter { downloadData.filename == it.downloadIdentifier }
			.subscribe(
				{ notification.updateProgress(it.progress) },
				this::onError
			)

		// Connection errors become an empty Optional that the filter drops, so nothing is saved.
		// An unsuccessful response throws `ResponseException` inside `map` and reaches
		// `handleResponseAppError`. `blockingSubscribe` holds the worker thread until the chain
		// ends, so the cleanup after it runs only afterwards.
		downloadData.apiCall(api)
			.map { Optional(it) }
			.onErrorReturn { handleConnectionException(it) }
			.filter { !it.isEmpty }
			.map { it.value!!.also { handleResponse(it) } }
			.flatMap { FileStorage.savePdfResponse(this, downloadData.filename, it) }
			.blockingSubscribe(this::handleResult, this::handleResponseAppError)

		eventDisposable.dispose()
		// Frees the filename so the same file can be enqueued again.
		pendingFilenames.remove(downloadData.filename)

		trace.stop()
	}

	private fun showDownloadStartedToast() {
		// Posted to the main looper because `onHandleIntent` runs on a worker thread.
		Handler(mainLooper).post {
			Toast.makeText(this, StringIds.file_download_toast_started, Toast.LENGTH_SHORT).show()
		}
	}

	override fun onHandleIntent(intent: Intent?) {
		val data = intent?.extras?.getParcelable<ADownloadData>(ARG_DATA)
		if (data == null) {
			// The message only tells apart missing extras from missing data.
			onError(IllegalArgumentException("${if (intent?.extras == null) "Intent is null" else "Missing download DATA "}"))
			return
		}
		downloadData = data
		startDownload()
	}

	private fun handleResponseAppError(e: Throwable) {
		// Other errors leave the notification as it is.
		if (e !is ResponseException) return
		val action = e.response?.let {
			// Only the "receipt-not-ready" app error gets a retry action that restarts this
			// service.
			if (it.isAppErrorCode("receipt-not-ready")) {
				PendingIntent.getService(this, 0, buildIntent(this, downloadData), PendingIntent.FLAG_UPDATE_CURRENT)
			} else null
		}
		stopForeground(true)
		notification.showFailed(e.userMessage, downloadData.filename, action)
	}

	private fun onError(e: Throwable) {
		stopForeground(true)
		logError("service error", e)
	}

	private fun handleResult(file: File) {
		stopForeground(true)
		val pdfIntent = IntentLauncher.createPdfViewIntent(this, file)
		// Falls back to a share intent when no app can view the PDF.
		val launchIntent = if (IntentLauncher.canResolveIntent(pdfIntent)) {
			pdfIntent
		} else {
			IntentLauncher.createPdfShareIntent(this, file)
		}
		val pendingIntent = PendingIntent.getActivity(
			this,
			0,
			launchIntent, 0
		)
		notification.showFinished(pendingIntent)
		// The PDF opens directly only while this app's process is in the foreground; otherwise the
		// notification is the only way to open it.
		if (isAppInForeground(this)) {
			IntentLauncher.openPdf(this, file)
		}
	}

	private fun handleResponse(response: BaseResponseWrapper<ResponseBody>): BaseResponseWrapper<ResponseBody> {
		if (!response.isSuccessful) {
			throw ResponseException(response)
		}
		return response
	}

	// Only a timeout offers a retry; every error ends in an empty result that is filtered out
	private fun handleConnectionException(e: Throwable): Optional<BaseResponseWrapper<ResponseBody>> {
		// Any other IOException, or a non-IO error, shows nothing and only yields the empty
		// result.
		if (e is IOException) {
			when (e) {
				is SocketTimeoutException -> {
					stopForeground(true)
					val action =
						PendingIntent.getService(
							this,
							0,
							buildIntent(this, downloadData),
							PendingIntent.FLAG_UPDATE_CURRENT
						)
					notification.showFailed(
						getString(StringIds.file_download_failed_io_error),
						downloadData.filename,
						action
					)
				}
				else -> {
				}
			}
		}
		return Optional(null)
	}

	private fun isAppInForeground(context: Context): Boolean {
		val am = context.getSystemService<ActivityManager>()
		// A missing manager or process list counts as not in the foreground.
		val list = am?.runningAppProcesses ?: return false
		return list.any { ri ->
			ri.processName == context.packageName && ri.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
		}
	}
}
