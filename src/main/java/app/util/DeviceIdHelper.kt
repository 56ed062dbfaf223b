package app.util

import android.content.Context
import android.provider.Settings
import com.fasterxml.uuid.Generators
import com.fasterxml.uuid.impl.TimeBasedGenerator
import java.security.SecureRandom
import javax.crypto.KeyGenerator

internal object DeviceIdHelper {

    /**
     * Vrátí ID zařízení (ANDROID_ID)
     */
    @Suppress("HardwareIds")
    fun getAndroidId(context: Context): String = Settings.Secure.getString(
        context.contentResolver,
        Settings.Secure.ANDROID_ID
    )

    /**
     * @param keyLength délka klíče v HEX znacích (velikost AES klíče je keyLength * 4 bitů)
     * @return HEX klíč pro šifrování, při chybě náhodný klíč přímo ze SecureRandom
     */
    fun generateAesKeyHex(keyLength: Int): String =
        try {
            val rand = SecureRandom()
            val kgen: KeyGenerator = KeyGenerator.getInstance("AES")
            // Each hex character carries 4 bits, so 32 characters request a 128-bit key. Lengths
            // that give no valid AES size fail here and use the fallback below.
            kgen.init(keyLength * 4, rand)
            // Masking with 0xFF turns signed bytes into 0..255, so each byte gives exactly two hex
            // characters.
            kgen.generateKey().encoded.joinToString("") { byte ->
                Integer.toHexString(0xFF and byte.toInt()).padStart(2, '0')
            }
        } catch (ex: Exception) {
            // Rounds up to whole bytes, then trims: keyLength 5 takes 3 bytes, gives 6 characters
            // and keeps 5.
            val bytes = ByteArray((keyLength + 1) / 2)
            SecureRandom().nextBytes(bytes)
            bytes.joinToString("") { byte ->
                Integer.toHexString(0xFF and byte.toInt()).padStart(2, '0')
            }.take(keyLength)
        }

    fun generateUuid(): String {
        // Produces a time-based (version 1) UUID.
        val generator: TimeBasedGenerator = Generators.timeBasedGenerator()
        val uuid = generator.generate()
        return uuid.toString()
    }
}
