/*
 * Room DAO over the municipalities table. It offers accent-insensitive name search, reads of one
 * municipality, of the user's own and of the nearest ones, and updates of the isMyLocality flag.
 * The nearest lookup first writes a distance into every row, measured from the given point, and
 * then reads rows ordered by that column. Those two steps must run in that order, and each call
 * changes stored data.
 */
package cz.zalvidor.domain.db_room.dao.municipalities

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import app.util.LocationUtils
import com.google.android.gms.maps.model.LatLng
import cz.zalvidor.domain.db_room.entities.municipalities.MunicipalityDB
import cz.zalvidor.domain.db_room.results.municipalities.Municipality
import io.reactivex.Flowable
import io.reactivex.Observable
import java.text.Normalizer

@Dao
abstract class MunicipalitiesDao {

    /**
     * Municipalities whose name starts with [query], or whose ident (the name in lower case without accents)
     * starts with it or has a word or a hyphenated part starting with it, accents of the query left out.
     */
    open fun searchMunicipalityByName(query: String, limit: Int): Flowable<List<Municipality>> {
        val text = query.trim()
        // NFD splits accented letters into a base letter plus combining marks, which \p{Mn}+
        // removes. For example, "Nové - Město" gives the ident "nove-mesto" after lowercasing and
        // joining the spaced hyphen.
        val ident = Normalizer.normalize(text, Normalizer.Form.NFD)
            .replace("\\p{Mn}+".toRegex(), "")
            .lowercase()
            .replace(" - ", "-")
        // An empty or blank query makes param1 "%", which matches every name, so up to limit rows
        // come back, in no fixed order since the query has no ORDER BY.
        return searchMunicipalityByNameInternal("$text%", "$ident%", "% $ident%", "%-$ident%", limit)
    }

    @Query("""
        SELECT *
        FROM municipalities
        WHERE name LIKE :param1
        OR ident LIKE :param1
        OR name LIKE :param2
        OR ident LIKE :param2
        OR name LIKE :param3
        OR ident LIKE :param3
        OR name LIKE :param4
        OR ident LIKE :param4
        LIMIT :limit
        """)
    protected abstract fun searchMunicipalityByNameInternal(
        param1: String,
        param2: String,
        param3: String,
        param4: String,
        limit: Int
    ): Flowable<List<Municipality>>

    @Query("SELECT * FROM municipalities WHERE id = :localityID")
    abstract fun getLocality(localityID: Long): Flowable<Municipality>

    @get:Query("SELECT * FROM municipalities WHERE isMyLocality = 1 ORDER BY name ASC")
    abstract val myLocalities: Flowable<List<Municipality>>

    /** The [limit] municipalities nearest to [location], after storing each one's distance from it. */
    open fun getNearbyLocalities(location: LatLng, limit: Int): Observable<List<Municipality>> =
        Observable.fromCallable {
            // Both values depend only on the latitude and serve as the multipliers of the distance
            // update.
            val (metersLatDegree, metersLngDegree) = LocationUtils.getPositionInDegree(location.latitude)
            sortMunicipalitiesByDistance(location.latitude, location.longitude, metersLatDegree, metersLngDegree)
            getNearbyLocalities(limit)
        }

    @Query("SELECT * FROM municipalities ORDER BY distance ASC LIMIT :limit")
    protected abstract fun getNearbyLocalities(limit: Int): List<Municipality>

    /**
     * Distance is the rounded sum of weighted absolute offsets, not a straight-line distance. With
     * multipliers 100 and 60 and offsets of 0.5 and 1.0 degrees it is ROUND(50 + 60) = 110. Every
     * row is updated.
     */
    @Query("UPDATE municipalities SET distance = ROUND(ABS( latitude - :userLatitute) * :latitudeMultiplier + ABS( longitude - :userLongtitute) * :longtituteMultiplier)")
    protected abstract fun sortMunicipalitiesByDistance(
        userLatitute: Double,
        userLongtitute: Double,
        latitudeMultiplier: Int,
        longtituteMultiplier: Int
    )

    @Insert
    abstract fun insert(m: MunicipalityDB)

    @Query("UPDATE municipalities SET isMyLocality = 1 WHERE id = :id")
    abstract fun addMyLocality(id: Long)

    @Query("UPDATE municipalities SET isMyLocality = 0 WHERE id = :id")
    abstract fun removeMyLocality(id: Long)

    @Query("UPDATE municipalities SET isMyLocality = 0")
    abstract fun resetMyLocalities()

    /** Makes exactly the municipalities of [newIDs] the user's localities. */
    @Transaction
    open fun setMyLocalitiesBlocking(newIDs: HashSet<Long>) {
        // Clearing every flag first, inside one transaction, drops ids missing from newIDs; an
        // empty set leaves no municipality marked.
        resetMainLocalities()
        setMainLocalities(newIDs.toList())
    }

    @Query("UPDATE municipalities SET isMyLocality = 0")
    protected abstract fun resetMainLocalities()

    @Query("UPDATE municipalities SET isMyLocality = 1 WHERE id IN(:ids)")
    protected abstract fun setMainLocalities(ids: List<Long>)
}
