/*
 * Top-level compile-time constants shared across the library: one datastore name string and four
 * integer tuning values.
 */
package com.gartara.kyc.meta

const val DATASTORE_NAME = "gartara_kyc_datastore"

const val SUMMARY_MAX_PROGRESS = 30

const val COLLECT_DOCUMENT_OVERLAY_WIDTH_CROP_PERCENTAGE = 10

const val DOCUMENTS_QUALITY_PERCENTAGE = 75

const val LAPLACIAN_VARIANCE_THRESHOLD = 12000
