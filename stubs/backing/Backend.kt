// Stand-in for Firebase's Provider<AnalyticsConnector> (renamed): type only.
package backing

interface Backend
