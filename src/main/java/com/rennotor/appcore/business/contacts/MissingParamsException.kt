package com.rennotor.appcore.business.contacts

/**
 * The error a use case emits when it is run without the params it needs.
 */
class MissingParamsException : IllegalStateException("params are mandatory")
