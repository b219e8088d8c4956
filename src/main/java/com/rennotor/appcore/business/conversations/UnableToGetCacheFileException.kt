package com.rennotor.appcore.business.conversations

/** The error of an upload whose file could not be opened. */
class UnableToGetCacheFileException : IllegalStateException("unable to get cache file")
