/*
 * JobInfo has no members; it carries only its type.
 */
package com.chartboost.heliumsdk.impl

class JobInfo
