package com.obsania.hifzalquran.models;

/**
 * The user held by the application. It carries no data yet.
 */
public class User
{
}
