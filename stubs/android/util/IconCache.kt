// Stands in for R8's name util.IconCache of the same Room withTransaction holder as cache.IconCache
// (app/sync/RestoreVaultBackup.kt imports it from here).
package util

typealias IconCache = cache.IconCache
