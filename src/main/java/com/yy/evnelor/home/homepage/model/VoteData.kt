/*
 * Empty marker interface with no members, so any type can implement it.
 */
package com.yy.evnelor.home.homepage.model

interface VoteData
