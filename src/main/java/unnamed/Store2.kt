package unnamed

/** The settings store under the name ProStatusManager uses (AppSettingsStore). */
typealias Store2 = AppSettingsStore
