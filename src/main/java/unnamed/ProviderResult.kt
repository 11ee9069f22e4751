package unnamed

/** What a ProviderInterface creates. */
class ProviderResult
