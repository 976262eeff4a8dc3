package com.downloader.allvideos.fragments

import aUM.aUM.auX.coI2.aux

import com.downloader.allvideos.models.storymodels.ModelInstagramResponse

/**
 * A subclass, so ModelInstagramResponse is available as a runtime type for parsing.
 */
internal class ResponseTypeToken : aux<ModelInstagramResponse?>()
