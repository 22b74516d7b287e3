/*
 * Orders ReportData by its own compareTo; a null element throws through !!.
 */
package report

import reports.ReportData

class ReportComparator : Comparator<ReportData?> {
    override fun compare(o1: ReportData?, o2: ReportData?): Int {
        return o1!!.compareTo(o2!!)
    }



}
