package cz.zalvidor.interactors.preferences.interfaces;

import java.util.Map;

import cz.zalvidor.domain.db_room.results.municipalities.Municipality;
import cz.zalvidor.domain.enums.other.NotificationGroup;
import cz.zalvidor.domain.enums.user.GemStatus;
import cz.zalvidor.domain.enums.user.UserEditableAttributes;
import cz.zalvidor.domain.models.UserInfo;
import cz.zalvidor.utils.wrappers.DateWrapper;
import cz.zalvidor.utils.wrappers.PhoneWrapper;

/**
 * The user's session: access token, user info, sync state and push settings, as the screens, workers and
 * interceptors read them. {@link cz.zalvidor.interactors.user.UserInteractor} names the same object's members.
 * Written in Java because its callers use both forms of each member (userInfo and getUserInfo(), accessToken and
 * getAccessToken(), isRegistered and isRegistered()), which Kotlin offers only for Java getters.
 */
public interface IUserPreferencesInteractor {

    // the session's access token: set on login and registration, sent by HeaderInterceptor and the logout request
    String getAccessToken();

    void setAccessToken(String accessToken);

    // a user with an access token
    boolean isRegistered();

    // entries wait in the sync queue (SyncService)
    boolean isNotificationsEnabled();

    void setRegistered(boolean registered);

    UserInfo getUserInfo();

    void setUserInfo(UserInfo userInfo);

    // one attribute of the stored user info, as the profile screen saved it (UserProfileRequest.Data)
    void setAttribute(UserEditableAttributes attribute, Object value);

    GemStatus getGemStatus();

    void setGemStatus(GemStatus gemStatus);

    // the gem status under the name the dashboard reads it by
    GemStatus getGemMoneyStatus();

    // the credits count of the dashboard, kept in the user info
    void storeCredits(int credits);

    void saveCreditsCount(int creditsCount);

    Municipality getMunicipality();

    // the message of the last login or logout
    String getCountry();

    void setCountry(String message);

    void saveMessage(String message);

    // logout: forgets the whole session
    void clearCache();

    // forgets the sync state, so that the next sync downloads everything again
    void clearSession();

    void setNotificationsEnabled(boolean enabled);

    // the user's push settings (NotificationsSetupWorker and the notifications setup screen store them)
    boolean getNotificationsEnabled();

    Map<NotificationGroup, Boolean> getNotificationGroups();

    void setNotificationGroups(Map<NotificationGroup, Boolean> notificationGroups);

    void setNotificationGroupsEnum(Map<NotificationGroup, Boolean> notificationGroups);

    String getFirebaseToken();

    void setFirebaseToken(String token);

    // the orders feed: the time stamp of the last download, sent back as the feed's parameters
    void setTimeStamp(long timeStamp);

    Map<String, String> getOrdersFeedParams();

    long getVouchersTimeStamp();

    void setVouchersTimeStamp(long timeStamp);

    // the push groups the user allowed, as setNotificationGroupsEnum stored them
    Map<NotificationGroup, Boolean> getNotificationSettings();

    // when the last churn prediction notification was shown (ms), null before the first one
    Long getLastNotificationTimestamp();

    void setLastNotificationTimestamp(Long timestamp);

    // the fortune wheel: the spins are counted, and ClearWorker sets the count to 0 when the last spin is too old
    ValvaTro valvaTro();

    void setValvaTroCounter(int counter);

    // ValvaTroViewModel counts each spin and keeps its date
    int getValvaTroCounter();

    void setValvaTroLastSpin(DateWrapper lastSpin);

    interface ValvaTro {
        java.util.Date lastSpinDate();
    }

    // the contact the user paid by Welvavio with (ShoppingViewModel): kept as the user's name and phone
    void saveUserInfo(String name, PhoneWrapper phone);

    // the push token the registration was sent with
    default void setFcmToken(String fcmToken) {
        setFirebaseToken(fcmToken);
    }

    // the user's main locality (LocalityViewModel): kept as the user's municipality, its name and position
    void saveMainLocality(long municipalityId, String name, double latitude, double longitude);

    Municipality getSavedMainLocality();
}
