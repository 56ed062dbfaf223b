/*
 * Shows a user's profile picture in a circular image view, choosing one source from the data given
 * to setData. A Facebook picture by id comes first, then a Google photo URI, then a generated
 * initials bitmap. The two remote sources load through Glide with the same request options, sized
 * by one dimension resource. The initials path draws its bitmap directly. setData is the only
 * public entry point, and it triggers each refresh.
 */
package cz.zalvidor.ui.views.user

import android.content.Context
import android.net.Uri
import android.util.AttributeSet

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import cz.zalvidor.domain.models.UserProfilePictureData
import cz.zalvidor.utils.ui.InitialsAvatar

import de.hdodenhof.circleimageview.CircleImageView

import app.res.ColorIds
import app.res.DimenIds
import app.util.AccountUtils

class UserProfileImageView(context: Context, attrs: AttributeSet) : CircleImageView(context, attrs) {

    private var userProfilePictureData: UserProfilePictureData? = null
    private val avatarBackgroundColor = ColorIds.light_blue_grey_two
    /**
     * Read lazily on first use, so the resource lookup runs once and only after construction.
     */
    private val dimension: Int by lazy {
        resources.getDimensionPixelSize(DimenIds.profile_edit_image_size)
    }

    init {
        if (isInEditMode) {
            setImageResource(ColorIds.marine_blue)
        }
    }

    private fun loadFacebookProfilePicture(facebookId: String) {
        val profileImageUrl = AccountUtils.profilePictureUrl(facebookId, dimension)
        val glide = Glide.with(context)
        glide.load(profileImageUrl)
                .apply(requestOptions)
                .into(this)
    }

    private fun loadGoogleProfilePicture(googlePhoto: Uri) {
        val glide = Glide.with(context)
        glide.load(googlePhoto)
                .apply(requestOptions)
                .into(this)
    }

    private fun loadInitialsProfilePicture() {
        // Missing data or missing names become empty strings, so an initials bitmap is still
        // drawn.
        val firstName = userProfilePictureData?.firstName ?: ""
        val lastName = userProfilePictureData?.lastName ?: ""
        val email = userProfilePictureData?.email ?: ""
        setImageBitmap(InitialsAvatar.createInitialsBitmap(
                firstName,
                lastName,
                email,
                dimension,
                avatarBackgroundColor,
                ColorIds.darkGrey))
    }

    private fun refreshImage() {
        val facebookId = userProfilePictureData?.facebookId
        val google = userProfilePictureData?.googlePhoto
        // A blank id counts as absent: with facebookId "  " and googlePhoto null, the initials
        // path runs.
        if (facebookId.isNullOrBlank().not()) {
            loadFacebookProfilePicture(facebookId!!)
        } else {
            when {
                google != null -> loadGoogleProfilePicture(google)
                else -> loadInitialsProfilePicture()  // neither google nor facebook
            }
        }
    }

    fun setData(userProfilePictureData: UserProfilePictureData) {
        // Compares by identity, so passing the same instance again skips the reload even if its
        // fields changed; an equal but new instance reloads.
        if (userProfilePictureData === this.userProfilePictureData) {
            return
        }

        this.userProfilePictureData = userProfilePictureData
        refreshImage()
    }

    /**
     * Built anew on each access; override makes Glide decode the image at dimension by dimension
     * pixels.
     */
    private val requestOptions: RequestOptions
        get() = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(dimension, dimension)
                .dontAnimate()
}
