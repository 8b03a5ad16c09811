/*
 * Summarises a buffet menu as its name plus comma-joined item names; for example, main items Rice
 * and Beans give "Rice, Beans", and an empty list gives "".
 */
package app.request.model

import com.gartara.domain.entity.food.Menu

class BuffetSummary(
    val mainOptions: String,
    val extraOptions: String,
    val buffetName: String
) {
    constructor(buffet: Menu.Buffet) : this(
        buffet.mainItems.joinToString { it.name },
        buffet.extraItems.joinToString { it.name },
        buffet.name
    )
}
