package cz.zalvidor.domain.models.file_download;

import android.os.Parcelable;

import androidx.annotation.StringRes;

import cz.zalvidor.domain.network.wrappers.BaseResponseWrapper;
import cz.zalvidor.interactors.IApiInteractor;
import io.reactivex.Observable;
import okhttp3.ResponseBody;

/**
 * A file the download service fetches from the API and saves under its file name.
 */
public abstract class ADownloadData implements Parcelable {

    /**
     * Each subclass builds its request with the given api; the response body is the file's
     * content.
     */
    public abstract Observable<BaseResponseWrapper<ResponseBody>> apiCall(IApiInteractor api);

    public abstract String getFilename();

    /** title of the download notification */
    @StringRes
    public abstract int titleRes();
}
