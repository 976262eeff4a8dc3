package com.downloader.allvideos.fragments

import aUM.aUM.auX.coI2.aux
import com.downloader.allvideos.models.storymodels.ModelInstagramResponse

/**
 * This is the same generic subclass that MediaFetchThread builds anonymously, but given a name.
 */
class InstagramResponseType : aux<ModelInstagramResponse?>()
