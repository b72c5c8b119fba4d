/*
 * Orders mail items by date, newest first, by comparing the second item's date against the
 * first's.
 */
package com.fenvoto.sjyouxyjcxyoujains.store

import java.util.Comparator

import kotlin.comparisons.compareValues

class MailServerStoreSearchDateComparator : Comparator<MailMessageItem> {
    override fun compare(o1: MailMessageItem, o2: MailMessageItem): Int {
        return compareValues(o2.date, o1.date)
    }
}
