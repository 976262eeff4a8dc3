/*
 * Gson TypeToken subclass; subclassing keeps ModelInstagramResponse available at runtime for
 * deserialization.
 */
package com.downloader.allvideos.fragments

import com.google.gson.reflect.TypeToken

import com.downloader.allvideos.models.storymodels.ModelInstagramResponse

class GenerateLinkInstagramCallback : TypeToken<ModelInstagramResponse>()
