/*
 * Gives Gson the full generic Type for parsing a nullable ModelInstagramResponse.
 */
package com.downloader.allvideos.fragments

import com.google.gson.reflect.TypeToken

import com.downloader.allvideos.models.storymodels.ModelInstagramResponse

internal class ResponseTypeToken : TypeToken<ModelInstagramResponse?>()
