package com.quaneria.entity;

class f$1
{
}
