package cz.zalvidor.domain.db_room.results.categories

import java.util.Arrays

private val travelIds = Arrays.asList(131L, 500L, 501L)
