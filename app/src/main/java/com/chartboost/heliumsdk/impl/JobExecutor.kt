package com.chartboost.heliumsdk.impl

/**
 * Runs jobs described by JobInfo; pending jobs are cancelled by tag.
 */
interface JobExecutor {

    /**
     * Runs the given job.
     */
    fun execute(jobInfo: JobInfo)

    /**
     * Cancel the pending job.
     */
    fun cancelPendingJob(tag: String)
}
