package cz.zalvidor.ui.view_models.contents

import cz.zalvidor.domain.db_room.results.municipalities.Municipality

/** Builds a [LocalityViewModel.MyLocalitiesWrapper] from the municipality list and the selected municipality. */
internal object ContentsStateFactory : (List<Municipality>, Municipality) -> LocalityViewModel.MyLocalitiesWrapper {

    override fun invoke(
        municipalities: List<Municipality>,
        municipality: Municipality
    ): LocalityViewModel.MyLocalitiesWrapper {
        // Both inputs go into one state, so observers always receive the list and the selection
        // together.
        return LocalityViewModel.MyLocalitiesWrapper(municipalities, municipality)
    }
}
