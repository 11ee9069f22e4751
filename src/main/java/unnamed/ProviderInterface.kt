/*
 * Contract for an object that creates and returns a ProviderResult.
 */
package unnamed

interface ProviderInterface {
    fun createProvider(): ProviderResult
}
