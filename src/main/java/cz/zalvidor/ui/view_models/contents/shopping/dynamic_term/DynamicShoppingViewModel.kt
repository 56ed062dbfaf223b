package cz.zalvidor.ui.view_models.contents.shopping.dynamic_term

import cz.zalvidor.ui.view_models.contents.shopping.dynamicpeople.PeopleSearchViewModel

/** The model of DynamicTermActivity: the people, term and room chosen and the price and supply of that choice. */
typealias DynamicShoppingViewModel = PeopleSearchViewModel
