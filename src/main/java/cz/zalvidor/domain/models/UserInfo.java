/*
 * Holds one user's profile, read from JSON by Gson or built through a constructor, with no
 * setters, and derives display values from it. getUserLevel substitutes BRONZE for a missing
 * level, and the level text, medal drawable and medal tint all go through it, so they agree when
 * the level is null. equals and hashCode cover all twelve fields and compare the raw level, not
 * the substituted one.
 */
package cz.zalvidor.domain.models;

import android.content.Context;
import android.content.res.ColorStateList;

import com.google.gson.annotations.SerializedName;

import app.res.Drawables;
import app.res.StringIds2;
import cz.zalvidor.app.App;
import cz.zalvidor.domain.db_room.results.municipalities.Municipality;
import cz.zalvidor.domain.enums.user.Gender;
import cz.zalvidor.domain.enums.user.UserLevel;
import cz.zalvidor.utils.wrappers.DateWrapper;
import cz.zalvidor.utils.wrappers.PhoneWrapper;

/**
 * The signed-in (or anonymous) user: profile data, credits and loyalty level.
 */
public class UserInfo {

    private long id;
    private boolean isAnonymous;
    private String email;
    private String firstName;
    private String lastName;
    private Gender gender;
    /**
     * Gson fills this field from the JSON key birthday; the other fields are read under their own
     * names.
     */
    @SerializedName("birthday")
    private DateWrapper birthdayWrapper;
    private PhoneWrapper phone;
    private boolean verifiedPhone;
    private int creditsCount;
    private UserLevel userLevel;
    private Municipality municipality;

    /**
     * Leaves municipality null, so getMunicipality returns null for users built this way.
     */
    public UserInfo(long id, boolean isAnonymous, String email, String firstName, String lastName, Gender gender,
                    DateWrapper birthdayWrapper, PhoneWrapper phone, boolean verifiedPhone, int creditsCount,
                    UserLevel userLevel) {
        this(id, isAnonymous, email, firstName, lastName, gender, birthdayWrapper, phone, verifiedPhone, creditsCount,
                userLevel, null);
    }

    public UserInfo(long id, boolean isAnonymous, String email, String firstName, String lastName, Gender gender,
                    DateWrapper birthdayWrapper, PhoneWrapper phone, boolean verifiedPhone, int creditsCount,
                    UserLevel userLevel, Municipality municipality) {
        this.id = id;
        this.isAnonymous = isAnonymous;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.birthdayWrapper = birthdayWrapper;
        this.phone = phone;
        this.verifiedPhone = verifiedPhone;
        this.creditsCount = creditsCount;
        this.userLevel = userLevel;
        this.municipality = municipality;
    }

    public long getId() {
        return id;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Puts one space between the names only when both give text: (A, B) gives "A B", (null, B)
     * gives "B", (A, empty) gives "A", (empty, B) gives "B" with no leading space, and (null,
     * null) gives an empty string.
     */
    public String getFullName() {
        StringBuilder fullName = new StringBuilder();
        if (firstName != null) fullName.append(firstName);
        if (lastName != null && !lastName.isEmpty()) {
            if (fullName.length() > 0) fullName.append(' ');
            fullName.append(lastName);
        }
        return fullName.toString();
    }

    public Gender getGender() {
        return gender;
    }

    public DateWrapper getBirthdayWrapper() {
        return birthdayWrapper;
    }

    public PhoneWrapper getPhone() {
        return phone;
    }

    public boolean getVerifiedPhone() {
        return verifiedPhone;
    }

    public int getCreditsCount() {
        return creditsCount;
    }

    /**
     * Every level-based method here calls this, so a null field never reaches their switch
     * statements, where switching on a null enum would throw a NullPointerException.
     */
    public UserLevel getUserLevel() {
        return userLevel != null ? userLevel : UserLevel.BRONZE;
    }

    /** The user's municipality (the place the inspiration feed names), null when the user has not set it. */
    public Municipality getMunicipality() {
        return municipality;
    }

    /**
     * Reads the level's string resource through App.Companion.getString; BRONZE, and a null level
     * via getUserLevel, take the default branch.
     */
    public String getUserLevelText() {
        switch (getUserLevel()) {
            case SILVER:
                return App.Companion.getString(StringIds2.user_level_silver);
            case GOLD:
                return App.Companion.getString(StringIds2.user_level_gold);
            case PLATINUM:
                return App.Companion.getString(StringIds2.user_level_platinum);
            default:
                return App.Companion.getString(StringIds2.user_level_bronze);
        }
    }

    // the highest level has its own medal
    public int getUserLevelDrawable() {
        return getUserLevel() == UserLevel.PLATINUM ? Drawables.ic_medal_star : Drawables.ic_medal_classic;
    }

    /**
     * Colour of the level medal.
     */
    public ColorStateList userLevelTint(Context context) {
        // Builds a single-colour list from a fixed integer colour per level rather than a colour
        // resource; BRONZE and a null level take the default branch.
        switch (getUserLevel()) {
            case SILVER:
                return ColorStateList.valueOf(0xFFA8A9AD);
            case GOLD:
                return ColorStateList.valueOf(0xFFD4AF37);
            case PLATINUM:
                return ColorStateList.valueOf(0xFF8E9AAF);
            default:
                return ColorStateList.valueOf(0xFFCD7F32);
        }
    }

    /**
     * Compares the raw level field, so a user with a null level is not equal to an otherwise
     * identical BRONZE user, although both display as bronze; instanceof lets a subclass instance
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserInfo)) return false;
        UserInfo other = (UserInfo) o;
        return id == other.id && isAnonymous == other.isAnonymous && verifiedPhone == other.verifiedPhone
                && creditsCount == other.creditsCount && java.util.Objects.equals(email, other.email)
                && java.util.Objects.equals(firstName, other.firstName) && java.util.Objects.equals(lastName, other.lastName)
                && gender == other.gender && java.util.Objects.equals(birthdayWrapper, other.birthdayWrapper)
                && java.util.Objects.equals(phone, other.phone) && userLevel == other.userLevel
                && java.util.Objects.equals(municipality, other.municipality);
    }

    /**
     * Hashes the same twelve fields that equals compares, so equal objects get equal hashes; a
     * field added to one method must be added to the other.
     */
    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, isAnonymous, email, firstName, lastName, gender, birthdayWrapper, phone,
                verifiedPhone, creditsCount, userLevel, municipality);
    }
}
