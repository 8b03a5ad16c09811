package app.navigation2

/**
 * Describes one navigation bar entry by its id, its string and drawable resources, and its size
 * style.
 */
data class BodaNavigationItem(
    val id: Int,
    val titleResId: Int,
    val drawableResId: Int,
    val style: NavigationItemView.NavigationItemStyle
)
