package cz.zalvidor.ui.view_models.contents

import cz.zalvidor.domain.db_room.results.municipalities.Municipality

/** Maps a municipality to its id. */
internal object MunicipalityIdMapper : (Municipality) -> Long {

    /**
     * Only the id is kept, so two municipalities with the same id map to the same value.
     */
    override fun invoke(it: Municipality): Long {
        return it.id
    }
}
