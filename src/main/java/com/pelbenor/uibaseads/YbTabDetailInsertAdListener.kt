/*
 * Five insert-ad event callbacks, each an empty default, so implementers override only the ones
 * they need.
 */
package com.pelbenor.uibaseads

interface YbTabDetailInsertAdListener {
    fun onTabDetailInsertAdShow() {}

    fun onTabDetailInsertAdFail() {}

    fun onTabDetailInsertAdNotShow() {}

    fun onTabDetailInsertAdEnd() {}

    fun onTabDetailInsertAdClose() {}
}
