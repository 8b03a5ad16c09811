/*
 * Names the three backend environments, each with a display label.
 */
package app.config2

enum class Environment(val label: String) {
    Staging("AWS Staging (V2)"),
    Preview("AWS Preview (V2)"),
    Production("AWS Production (V2)")
}
